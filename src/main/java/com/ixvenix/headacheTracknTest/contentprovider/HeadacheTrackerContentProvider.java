/*
 * Exposes an SQLite database through Android's ContentProvider interface, mapping content URIs
 * onto single tables and a few fixed joins. The constructor sets the authority string. onCreate
 * then builds the public CONTENT_URI_* values and registers every path with the shared UriMatcher,
 * so both must run before any query, insert, delete or update can resolve a uri. Each of those
 * four methods matches the uri to an integer code and picks a table, adding an id filter from the
 * last path segment for item URIs. It runs the SQL on the helper's writable database. Query then
 * registers the uri on the returned cursor, and the write methods notify observers of it.
 */
package com.ixvenix.headacheTracknTest.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvenix.headacheTracknTest.database.HeadacheTrackerDatabaseHelper;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Each operation is a switch over the integer codes below. A path added in onCreate therefore
 * needs a case in every method that should accept it, because unlisted codes reach the default
 * branch and throw IllegalArgumentException.
 */
public class HeadacheTrackerContentProvider extends ContentProvider {
    /**
     * Null until an instance is constructed. The constructor assigns the authority, and onCreate
     * concatenates it into every content URI and matcher entry, so static readers see null before
     * the provider exists.
     */
    public static String AUTHORITY = null;

    /**
     * Each path constant equals the name of the table its cases read or write, which lets insert
     * build the returned row uri straight from these strings.
     */
    private static final String PATH_PERCEPTION_MEDICINE = "perception_medicine";
    private static final String PATH_MEDICINE = "medicine";
    private static final String PATH_PERCEPTION_EFFECT = "perception_effects";
    private static final String PATH_PERCEPTION_CAUSE = "perception_cause";
    private static final String PATH_PERCEPTION_LOCATION = "perception_headache_location";

    private static final String PATH_PERCEPTION = "perception";
    private static final String PATH_SESSIONS = "sessions";
    private static final String PATH_USERS = "users";
    private static final String PATH_HISTORY = "history";
    private static final String PATH_GROUPS = "groups";
    private static final String PATH_EFFECTS = "effects";
    private static final String PATH_CAUSE = "cause";
    private static final String PATH_LOCATION = "headache_location";

    /**
     * Question codes share one numbering with the other matcher codes below; the switches tell
     * URIs apart only by this integer, so every code must stay distinct.
     */
    private static final String PATH_QUESTION = "questions";
    private static final int QUESTION = 410;
    private static final int QUESTION_ID = 420;

    /**
     * The root starts as NO_MATCH (-1), so match returns -1 for any uri not registered in
     * onCreate, and -1 is not a case label in any switch. The matcher is static, so all instances
     * share it, and it is filled in onCreate.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * The values are only labels; what matters is that they are unique, so COMBINED_HISTORY being
     * numbered below PERCEPTION_HISTORY has no effect.
     */
    private static final int SESSIONS = 100;
    private static final int SESSIONS_ID = 110;
    private static final int MEDICINE = 120;
    private static final int MEDICINE_ID = 130;
    private static final int PERCEPTION = 140;
    private static final int PERCEPTION_ID = 150;
    private static final int USERS = 160;
    private static final int USERS_ID = 170;
    private static final int HISTORY = 180;
    private static final int HISTORY_ID = 190;
    private static final int HISTORY_SESSIONS = 200;
    private static final int GROUPS = 210;
    private static final int GROUPS_ID = 220;
    private static final int SYMPTOMS = 230;
    private static final int EFFECTS = 240;
    private static final int EFFECTS_ID = 250;
    private static final int PERCEPTION_HISTORY = 270;
    private static final int COMBINED_HISTORY = 260;
    private static final int GROUP_SYMPTOMS = 280;

    private static final int CAUSE = 290;
    private static final int CAUSE_ID = 300;
    private static final int LOCATION = 310;
    private static final int LOCATION_ID = 320;
    private static final int PERCEPTION_MEDICATION = 330;
    private static final int PERCEPTION_MEDICATION_ID = 340;

    private static final int PERCEPTION_EFFECT = 350;
    private static final int PERCEPTION_EFFECT_ID = 360;

    private static final int PERCEPTION_CAUSE = 370;
    private static final int PERCEPTION_CAUSE_ID = 380;

    private static final int PERCEPTION_LOCATION = 390;
    private static final int PERCEPTION_LOCATION_ID = 400;


    /**
     * These stay null until onCreate runs, because they are built from AUTHORITY there rather than
     * when the class loads; code reading them must run after the provider has been created.
     */
    public static Uri CONTENT_URI_SESSIONS;
    public static Uri CONTENT_URI_MEDICINE;
    public static Uri CONTENT_URI_PERCEPTION;
    public static Uri CONTENT_URI_USERS;
    public static Uri CONTENT_URI_HISTORY;
    public static Uri CONTENT_URI_GROUPS;
    public static Uri CONTENT_URI_EFFECTS;

    public static Uri CONTENT_URI_CAUSE;
    public static Uri CONTENT_URI_PERCEPTION_EFFECT;
    public static Uri CONTENT_URI_PERCEPTION_MEDICINE;
    public static Uri CONTENT_URI_PERCEPTION_CAUSE;
    public static Uri CONTENT_URI_PERCEPTION_LOCATION;
    public static Uri CONTENT_URI_QUESTIONS;
    /**
     * Fixed MIME strings for the questions collection and for a single question; getType does not
     * hand them out.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/questions";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/question";
    public static Uri CONTENT_URI_LOCATION;

    /**
     * Created in onCreate from the provider's Context; every query, insert, delete and update asks
     * it for a writable database.
     */
    private HeadacheTrackerDatabaseHelper mDatabase;

    /**
     * Sets the shared authority when the instance is built, so onCreate, which the platform calls
     * after the constructor, can build URIs and matcher entries from it.
     */
    public HeadacheTrackerContentProvider() {
        AUTHORITY = "com.ixvenix.headacheTracknTest.contentprovider";
    }

    /**
     * Runs when the provider starts: it binds the helper, builds the public URIs and registers the
     * patterns. A "/#" pattern accepts only a numeric last segment, so sessions/12 matches
     * SESSIONS_ID while sessions/abc matches nothing and later throws.
     */
    @Override
    public boolean onCreate() {
        // The helper is bound to the provider's Context here; each operation requests its database
        // from it later.
        mDatabase = new HeadacheTrackerDatabaseHelper(getContext());

        CONTENT_URI_SESSIONS = Uri.parse("content://" + AUTHORITY + "/" + PATH_SESSIONS);
        CONTENT_URI_MEDICINE = Uri.parse("content://" + AUTHORITY + "/" + PATH_MEDICINE);
        CONTENT_URI_PERCEPTION = Uri.parse("content://" + AUTHORITY + "/" + PATH_PERCEPTION);
        CONTENT_URI_USERS = Uri.parse("content://" + AUTHORITY + "/" + PATH_USERS);
        CONTENT_URI_HISTORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_HISTORY);
        CONTENT_URI_GROUPS = Uri.parse("content://" + AUTHORITY + "/" + PATH_GROUPS);
        CONTENT_URI_EFFECTS = Uri.parse("content://" + AUTHORITY + "/" + PATH_EFFECTS);
        CONTENT_URI_CAUSE = Uri.parse("content://" + AUTHORITY + "/" + PATH_CAUSE);
        CONTENT_URI_QUESTIONS = Uri.parse("content://" + AUTHORITY + "/" + PATH_QUESTION);
        CONTENT_URI_LOCATION = Uri.parse("content://" + AUTHORITY + "/" + PATH_LOCATION);

        // Tables that carry a perception_id column get collection URIs as well; their item forms
        // are registered further down.
        CONTENT_URI_PERCEPTION_EFFECT = Uri.parse("content://" + AUTHORITY + "/" + PATH_PERCEPTION_EFFECT);
        CONTENT_URI_PERCEPTION_MEDICINE = Uri.parse("content://" + AUTHORITY + "/" + PATH_PERCEPTION_MEDICINE);
        CONTENT_URI_PERCEPTION_CAUSE = Uri.parse("content://" + AUTHORITY + "/" + PATH_PERCEPTION_CAUSE);
        CONTENT_URI_PERCEPTION_LOCATION = Uri.parse("content://" + AUTHORITY + "/" + PATH_PERCEPTION_LOCATION);

        sURIMatcher.addURI(AUTHORITY, PATH_SESSIONS, SESSIONS);
        sURIMatcher.addURI(AUTHORITY, PATH_SESSIONS + "/#", SESSIONS_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_MEDICINE, MEDICINE);
        sURIMatcher.addURI(AUTHORITY, PATH_MEDICINE + "/#", MEDICINE_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_EFFECTS, EFFECTS);
        sURIMatcher.addURI(AUTHORITY, PATH_EFFECTS + "/#", EFFECTS_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION, PERCEPTION);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION + "/#", PERCEPTION_ID);
        // A literal segment, so only the exact text perception/PERCEPTION_HISTORY matches it;
        // perception/5 goes to PERCEPTION_ID because "#" needs digits.
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION + "/" + "PERCEPTION_HISTORY", PERCEPTION_HISTORY);

        sURIMatcher.addURI(AUTHORITY, PATH_USERS, USERS);
        sURIMatcher.addURI(AUTHORITY, PATH_USERS + "/#", USERS_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_HISTORY, HISTORY);
        sURIMatcher.addURI(AUTHORITY, PATH_HISTORY + "/#", HISTORY_ID);
        // Join views over history; only query has cases for them, so writes to these URIs throw.
        sURIMatcher.addURI(AUTHORITY, PATH_HISTORY + "/" + "HISTORY_SESSIONS", HISTORY_SESSIONS);
        sURIMatcher.addURI(AUTHORITY, PATH_HISTORY + "/" + "COMBINED_HISTORY", COMBINED_HISTORY);

        sURIMatcher.addURI(AUTHORITY, PATH_GROUPS, GROUPS);
        sURIMatcher.addURI(AUTHORITY, PATH_GROUPS + "/#", GROUPS_ID);
        // Both symptom paths end in a number that query compares with sessions._id.
        sURIMatcher.addURI(AUTHORITY, PATH_GROUPS + "/" + "SYMPTOMS/#", SYMPTOMS);
        sURIMatcher.addURI(AUTHORITY, PATH_GROUPS + "/" + "GROUP_SYMPTOMS/#", GROUP_SYMPTOMS);

        sURIMatcher.addURI(AUTHORITY, PATH_CAUSE, CAUSE);
        sURIMatcher.addURI(AUTHORITY, PATH_CAUSE + "/#", CAUSE_ID);

        // Questions are registered for reading only: insert, delete and update have no question
        // cases, so writes to these URIs throw.
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTION, QUESTION);
        sURIMatcher.addURI(AUTHORITY, PATH_QUESTION + "/#", QUESTION_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_LOCATION, LOCATION);
        sURIMatcher.addURI(AUTHORITY, PATH_LOCATION + "/#", LOCATION_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_MEDICINE, PERCEPTION_MEDICATION);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_MEDICINE + "/#", PERCEPTION_MEDICATION_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_EFFECT, PERCEPTION_EFFECT);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_EFFECT + "/#", PERCEPTION_EFFECT_ID);

        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_CAUSE, PERCEPTION_CAUSE);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_CAUSE + "/#", PERCEPTION_CAUSE_ID);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_LOCATION, PERCEPTION_LOCATION);
        sURIMatcher.addURI(AUTHORITY, PATH_PERCEPTION_LOCATION + "/#", PERCEPTION_LOCATION_ID);

        return false;
    }

    /**
     * No MIME type is reported for any uri; anyone asking the resolver for a type gets null.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Builds a SELECT from the matched code. Collection codes read a whole table, and item codes
     * add an id filter from the last path segment. A few codes read joins with grouping. The
     * caller's projection, selection, arguments and sort order pass through unchanged.
     * SQLiteQueryBuilder combines its own appendWhere text and the caller's selection with AND,
     * each in parentheses.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Using SQLiteQueryBuilder instead of query() method
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Both stay null except in the grouped join cases, and null leaves GROUP BY and HAVING out
        // of the SQL.
        String groupBy = null;
        String having = null;
        switch (sURIMatcher.match(uri)){
            case HISTORY:
                queryBuilder.setTables("history");
                break;
            case HISTORY_ID:
                // getLastPathSegment returns the digits matched by "#", so history/42 adds the
                // filter _id=42.
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("history");
                break;
            case PERCEPTION_HISTORY:
                // Perception is the left side, so every perception row appears even when no
                // history row points at it, with null history columns in that case.
                queryBuilder.setTables("perception LEFT OUTER JOIN history ON (perception._id = history.perception_id)");
                break;
            case HISTORY_SESSIONS:

                // Joins the two tables on equal ids; grouping by history._id keeps one output row
                // per history row.
                queryBuilder.setTables("history LEFT OUTER JOIN sessions ON (history._id = sessions._id)");
                groupBy = "history._id";
                break;
            case COMBINED_HISTORY:
                // Each history row appears once after grouping; perception columns are null where
                // perception_id finds no perception row.
                queryBuilder.setTables("history LEFT OUTER JOIN perception ON (history.perception_id = perception._id)");
                groupBy = "history._id";
                break;

            // Users, perception, medicine, sessions, effects, cause, questions and
            // headache_location all use this pair of cases: the collection code reads the whole
            // table and the item code adds _id=N.
            case USERS:
                queryBuilder.setTables("users");
                break;
            case USERS_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("users");
                break;
            case PERCEPTION:
                queryBuilder.setTables("perception");
                break;
            case PERCEPTION_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("perception");
                break;
            case MEDICINE:
                queryBuilder.setTables("medicine");
                break;
            case MEDICINE_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("medicine");
                break;
            case SESSIONS:
                queryBuilder.setTables("sessions");
                break;
            case SESSIONS_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("sessions");
                break;
            case GROUPS:
                queryBuilder.setTables("groups");
                break;
            case GROUPS_ID:
                // The id is qualified with the table name here, unlike the other single-table id
                // filters.
                queryBuilder.appendWhere("groups._id=" + uri.getLastPathSegment());
                queryBuilder.setTables("groups");
                break;
            case EFFECTS:
                queryBuilder.setTables("effects");
                break;
            case EFFECTS_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("effects");
                break;
            // The three appendWhere calls concatenate into one clause, so the trailing " and " on
            // the first two is required. For example, groups/SYMPTOMS/5 yields sessions._id=5 and
            // question_answer='Yes' and group_id<>0.
            case SYMPTOMS:
                queryBuilder.appendWhere("sessions._id=" + uri.getLastPathSegment() + " and ");
                queryBuilder.appendWhere("question_answer='Yes' and ");
                queryBuilder.appendWhere("group_id<>0");
                // A session row whose group_id has no groups row for that session is kept, with
                // null group columns.
                queryBuilder.setTables("sessions LEFT OUTER JOIN groups ON (sessions._id=groups.session_id and sessions.group_id=groups._id )");
                // Collapses the matching rows to one row per group_name.
                groupBy = "group_name";

                break;
            // Same join and grouping as SYMPTOMS without the answer filter, so
            // groups/GROUP_SYMPTOMS/5 yields sessions._id=5 and group_id<>0.
            case GROUP_SYMPTOMS:
                queryBuilder.appendWhere("sessions._id=" + uri.getLastPathSegment() + " and ");
                queryBuilder.appendWhere("group_id<>0");
                queryBuilder.setTables("sessions LEFT OUTER JOIN groups ON (sessions._id=groups.session_id and sessions.group_id=groups._id )");
                groupBy = "group_name";
                having = "count(*) > 0";
                break;

            case CAUSE:
                queryBuilder.setTables("cause");
                break;
            case CAUSE_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("cause");
                break;
            case QUESTION:
                queryBuilder.setTables("questions");
                break;
            case QUESTION_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("questions");
                break;
            case LOCATION:
                queryBuilder.setTables("headache_location");
                break;
            case LOCATION_ID:
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("headache_location");
                break;
            case PERCEPTION_MEDICATION:
                queryBuilder.setTables("perception_medicine");
                break;
            case PERCEPTION_MEDICATION_ID:
                // For this link table the number in the uri is a perception id rather than the
                // row's own _id, so perception_medicine/7 returns every row with perception_id=7.
                queryBuilder.appendWhere("perception_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("perception_medicine");
                break;
            case PERCEPTION_EFFECT:
                queryBuilder.setTables("perception_effects");
                break;
            // Effects, causes and locations use the same perception_id filter as medicines when
            // read by number.
            case PERCEPTION_EFFECT_ID:
                queryBuilder.appendWhere("perception_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("perception_effects");
                break;
            case PERCEPTION_CAUSE:
                queryBuilder.setTables("perception_cause");
                break;
            case PERCEPTION_CAUSE_ID:
                queryBuilder.appendWhere("perception_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("perception_cause");
                break;
            case PERCEPTION_LOCATION:
                queryBuilder.setTables("perception_headache_location");
                break;
            case PERCEPTION_LOCATION_ID:
                queryBuilder.appendWhere("perception_id=" + uri.getLastPathSegment());
                queryBuilder.setTables("perception_headache_location");
                break;
            // Every code registered in onCreate has a case above, so only an unregistered uri,
            // which matches as -1, reaches this branch.
            default:
                throw new IllegalArgumentException("Unknown URI: "
                        + uri);
        }
        // The writable handle is used for reads as well.
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        // A null projection selects all columns and a null sortOrder leaves row order to SQLite.
        Cursor cursor = queryBuilder.query(db, projection, selection,
                selectionArgs, groupBy, having, sortOrder);
        // Make sure that potential listeners are getting notified
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        // The cursor is returned open, and the caller closes it.
        return cursor;
    }

    /**
     * Adds one row to the table named by a collection uri and returns the new row's uri. Only
     * collection codes are accepted; item URIs, the join URIs, groups paths other than the
     * collection, and questions fall to the default branch and throw.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = sURIMatcher.match(uri);
        // The database is requested before the code is checked, so an unknown uri still opens it
        // before the exception is thrown.
        SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
        long id = 0;
        // Every case that does not throw overwrites this value, so the starting value never
        // reaches the returned uri.
        String tbl = PATH_PERCEPTION_LOCATION;
        // values goes to SQLiteDatabase.insert with a null nullColumnHack, so an empty
        // ContentValues makes the insert fail and return -1.
        switch (uriType) {
            case SESSIONS:
                tbl = PATH_SESSIONS;
                id = sqlDB.insert("sessions", null, values);
                break;

            case HISTORY:
                tbl = PATH_HISTORY;
                id = sqlDB.insert("history", null, values);
                break;

            case PERCEPTION:
                tbl = PATH_PERCEPTION;
                id = sqlDB.insert("perception", null, values);
                break;

            case MEDICINE:
                tbl = PATH_MEDICINE;
                id = sqlDB.insert("medicine", null, values);
                break;
            case USERS:
                tbl = PATH_USERS;
                id = sqlDB.insert("users", null, values);
                break;
            case CAUSE:
                tbl = PATH_CAUSE;
                id = sqlDB.insert("cause", null, values);
                break;

            case LOCATION:
                tbl = PATH_LOCATION;
                id = sqlDB.insert("headache_location", null, values);
                break;
            case GROUPS:
                tbl = PATH_GROUPS;
                id = sqlDB.insert("groups", null, values);
                break;
            case EFFECTS:
                tbl = PATH_EFFECTS;
                id = sqlDB.insert("effects", null, values);
                break;
            case PERCEPTION_MEDICATION:
                tbl = PATH_PERCEPTION_MEDICINE;
                id = sqlDB.insert("perception_medicine", null, values);
                break;
            case PERCEPTION_EFFECT:
                tbl = PATH_PERCEPTION_EFFECT;
                id = sqlDB.insert("perception_effects", null, values);
                break;
            case PERCEPTION_CAUSE:
                tbl = PATH_PERCEPTION_CAUSE;
                id = sqlDB.insert("perception_cause", null, values);
                break;
            case PERCEPTION_LOCATION:
                tbl = PATH_PERCEPTION_LOCATION;
                id = sqlDB.insert("perception_headache_location", null, values);
                break;
            // A rejected uri throws before any change notification is sent.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are told about the uri that was passed in, without the new id appended.
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned Uri is the content URI of the new row: a new row 12 in sessions gives
        // "content://<authority>/sessions/12". SQLiteDatabase.insert returns -1 when the row is
        // not inserted, which gives ".../sessions/-1".
        return Uri.parse("content://" + AUTHORITY + "/" + tbl + "/" + id);
    }

    /**
     * Removes rows from the matched table and returns how many went. Collection codes apply the
     * caller's selection alone, so a null or empty selection removes every row. Item codes
     * restrict to one id and AND the caller's selection onto it. Groups, questions and the join
     * URIs have no case here and throw.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
        int rowsDeleted = 0;
        String id;
        switch (uriType) {
            // The caller's selection and arguments go to SQLite unchanged for every collection
            // code.
            case SESSIONS:
                rowsDeleted = sqlDB.delete("sessions", selection, selectionArgs);
                break;
            case SESSIONS_ID:
                id = uri.getLastPathSegment();
                // TextUtils.isEmpty treats both null and "" as empty, so either form deletes by id
                // alone and drops selectionArgs.
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("sessions", "_id=" + id, null);
                } else {
                    // selectionArgs fill the "?" placeholders in selection, and the inlined id
                    // uses none. For example, sessions/3 with "status=?" and {"done"} becomes
                    // _id=3 and status=? bound to done.
                    rowsDeleted = sqlDB.delete("sessions", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION:
                rowsDeleted = sqlDB.delete("perception", selection, selectionArgs);
                break;
            case PERCEPTION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("perception", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("perception", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case MEDICINE:
                rowsDeleted = sqlDB.delete("medicine", selection, selectionArgs);
                break;
            case MEDICINE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("medicine", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("medicine", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case USERS:
                rowsDeleted = sqlDB.delete("users", selection, selectionArgs);
                break;
            case USERS_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("users", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("users", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case HISTORY:
                rowsDeleted = sqlDB.delete("history", selection, selectionArgs);
                break;
            case HISTORY_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("history", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("history", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case EFFECTS:
                rowsDeleted = sqlDB.delete("effects", selection, selectionArgs);
                break;
            case EFFECTS_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("effects", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("effects", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case CAUSE:
                rowsDeleted = sqlDB.delete("cause", selection, selectionArgs);
                break;
            case CAUSE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("cause", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("cause", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case LOCATION:
                rowsDeleted = sqlDB.delete("headache_location", selection, selectionArgs);
                break;
            case LOCATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("headache_location", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("headache_location", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_MEDICATION:
                rowsDeleted = sqlDB.delete("perception_medicine", selection, selectionArgs);
                break;
            // Here the number names a perception, so perception_medicine/4 removes every row with
            // perception_id=4, possibly several at once.
            case PERCEPTION_MEDICATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("perception_medicine", "perception_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("perception_medicine", "perception_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_EFFECT:
                rowsDeleted = sqlDB.delete("perception_effects", selection, selectionArgs);
                break;
            // For this link table and the two below, the number is compared with the row's own
            // _id, while query compares it with perception_id.
            case PERCEPTION_EFFECT_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("perception_effects", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("perception_effects", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_CAUSE:
                rowsDeleted = sqlDB.delete("perception_cause", selection, selectionArgs);
                break;
            case PERCEPTION_CAUSE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("perception_cause", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("perception_cause", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_LOCATION:
                rowsDeleted = sqlDB.delete("perception_headache_location", selection, selectionArgs);
                break;
            case PERCEPTION_LOCATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsDeleted = sqlDB.delete("perception_headache_location", "_id=" + id, null);
                } else {
                    rowsDeleted = sqlDB.delete("perception_headache_location", "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            // Besides unregistered URIs this catches GROUPS, GROUPS_ID, QUESTION, QUESTION_ID,
            // SYMPTOMS, GROUP_SYMPTOMS and the three history join codes, none of which has a
            // delete case.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The notification is sent even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsDeleted;
    }

    /**
     * Uses the same codes, tables and id filters as delete, but writes values into the matching
     * rows and returns how many changed. Unmatched codes, including groups, questions and the
     * joins, throw.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
        int rowsUpdated = 0;
        String id;
        switch (uriType) {
            case SESSIONS:
                // A null selection applies values to every row of the table.
                rowsUpdated = sqlDB.update("sessions", values, selection, selectionArgs);
                break;
            case SESSIONS_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("sessions", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("sessions", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION:
                rowsUpdated = sqlDB.update("perception", values, selection, selectionArgs);
                break;
            case PERCEPTION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("perception", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("perception", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case MEDICINE:
                rowsUpdated = sqlDB.update("medicine", values, selection, selectionArgs);
                break;
            case MEDICINE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("medicine", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("medicine", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case USERS:
                rowsUpdated = sqlDB.update("users", values, selection, selectionArgs);
                break;
            case USERS_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("users", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("users", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case HISTORY:
                rowsUpdated = sqlDB.update("history", values, selection, selectionArgs);
                break;
            case HISTORY_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("history", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("history", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case EFFECTS:
                rowsUpdated = sqlDB.update("effects", values, selection, selectionArgs);
                break;
            case EFFECTS_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("effects", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("effects", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case CAUSE:
                rowsUpdated = sqlDB.update("cause", values, selection, selectionArgs);
                break;
            case CAUSE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("cause", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("cause", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case LOCATION:
                rowsUpdated = sqlDB.update("headache_location", values, selection, selectionArgs);
                break;
            case LOCATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("headache_location", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("headache_location", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_MEDICATION:
                rowsUpdated = sqlDB.update("perception_medicine", values, selection, selectionArgs);
                break;
            // As in delete, perception_medicine/4 updates every row with perception_id=4 rather
            // than one row by _id.
            case PERCEPTION_MEDICATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("perception_medicine", values, "perception_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("perception_medicine", values, "perception_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_EFFECT:
                rowsUpdated = sqlDB.update("perception_effects", values, selection, selectionArgs);
                break;
            // The number is compared with _id here, as in delete, while query reads this uri by
            // perception_id.
            case PERCEPTION_EFFECT_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("perception_effects", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("perception_effects", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_CAUSE:
                rowsUpdated = sqlDB.update("perception_cause", values, selection, selectionArgs);
                break;
            case PERCEPTION_CAUSE_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("perception_cause", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("perception_cause", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            case PERCEPTION_LOCATION:
                rowsUpdated = sqlDB.update("perception_headache_location", values, selection, selectionArgs);
                break;
            case PERCEPTION_LOCATION_ID:
                id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("perception_headache_location", values, "_id=" + id, null);
                } else {
                    rowsUpdated = sqlDB.update("perception_headache_location", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;

            // The codes without an update case are the same ones that delete rejects.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are notified whatever the count, including 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    /**
     * Checks a projection against a fixed list of column names and throws when any requested name
     * is missing. Names are compared as exact strings, so "_id" passes but "history._id AS hid" or
     * "_ID" do not. A null projection, which means all columns, is accepted without any check.
     */
    private void checkColumns(String[] projection) {
        // Repeated entries such as _id and medicine_name do no harm, because the list becomes a
        // set before comparison.
        String[] available = {
                "count(A.*)",
                "_id",
                "effect_text",
                "_id",
                "medicine_name",
                "sex",
                "race",

                "eye_color",
                "date_of_birth",
                "state_province",
                "country",

                "enable_duration",
                "headache_duration",
                "headache_end_datetime",
                "headache_location",
                "headache_occurred_place",
                "headache_start_datetime",
                "headache_stop_after_medicine_within",
                "headache_type",
                "medicine_effectiveness",
                "notes",
                "pain_level",

                "_id",
                "possible_cause",
                "effect_summary",
                "medicine_summary",
                "perception_id",
                "created_at",
                "last_question",
                "history._id",
                "_id",
                "status",

                "question_answer",
                "question_text",
                "group_id",

                "question_result",
                "question_id",
                "sex",
                "medicine._id",
                "medicine_name",
                "sessions._id",
                "perception_id",

                "perception_medicine._id",

                "medicine_name",

                "_id",
                "effect_text",
                "perception_id",

                "cause_text",
                "_id",
                "perception_id",

                "headache_location_text",
                "_id",
                "perception_id",

                "headache_location_name",
        };

        if (projection != null) {
            // The requested names also become a set, so {"_id","_id","notes"} is checked as {_id,
            // notes}.
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumns = new HashSet<String>(Arrays.asList(available));
            // check if all columns which are requested are available
            if (!availableColumns.containsAll(requestedColumns)) {
                // One unknown name rejects the whole projection; an empty array passes, since an
                // empty set is contained in any set.
                throw new IllegalArgumentException("Unknown columns in projection");
            }
        }
    }
}
