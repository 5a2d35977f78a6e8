/*
 * Phone verification channels with integer codes, where getVal gives the code and getValue turns a
 * code back into its constant.
 */
package com.belrelia.sdk.core.enums.flashseats;

public enum PhoneVerificationType {

    None(0),
    TextMessage(1),
    VoiceCall(2);

    private int val;

    private PhoneVerificationType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Walks values() in order and returns the first constant whose code matches, so 2 gives
     * VoiceCall, while an unknown code like 5 gives None rather than null.
     */
    public static PhoneVerificationType getValue(int value) {
        PhoneVerificationType[] phoneVeririfcationTypes = PhoneVerificationType.values();
        for (int i = 0; i < phoneVeririfcationTypes.length; i++) {
            if (phoneVeririfcationTypes[i].Compare(value))
                return phoneVeririfcationTypes[i];
        }
        return None;
    }

    public boolean Compare(int value) {
        return this.val == value;
    }
}
