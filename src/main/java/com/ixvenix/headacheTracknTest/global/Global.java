package com.ixvenix.headacheTracknTest.global;

/**
 * Values shared across screens for the life of the process.
 */
public class Global {
    /**
     * Id of the headache entry saved last; PerceptionActivity sets it on each save.
     */
    public static long PERCEPTION_ID;
}
