package com.ixvenix.headacheTracknTest.gui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.ixvenix.headacheTracknTest.model.ListItem;

import java.util.List;

/**
 * Spinner for choosing several items. A tap opens a dialog with a check box for each item; when
 * the dialog closes, the spinner shows the checked names and the listener gets the checked
 * positions.
 */
public class MultiSpinner extends AppCompatSpinner implements
        DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnDismissListener {

    private List<String> items;
    private boolean[] selected;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }

    /**
     * OK, cancel and dismiss all end here. The names are shown as "A B ", the form of the
     * summaries that PerceptionActivity stores.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                text.append(items.get(i)).append(" ");
            }
        }
        showText(text.toString());
        listener.onItemsSelected(selected);
    }

    /**
     * Opens the check box dialog instead of the spinner's own drop-down.
     */
    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new CharSequence[0]), selected, this)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(this)
                .show();
        return true;
    }

    /**
     * The items whose name appears in selectedItems start checked. Positions in the listener's
     * array match positions in items.
     */
    public void setItems(List<String> items, List<ListItem> selectedItems, String summary,
                         MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        selected = new boolean[items.size()];
        for (ListItem item : selectedItems) {
            int position = items.indexOf(item.getName());
            if (position >= 0) {
                selected[position] = true;
            }
        }
        showText(summary);
    }

    private void showText(String text) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{text}));
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }
}
