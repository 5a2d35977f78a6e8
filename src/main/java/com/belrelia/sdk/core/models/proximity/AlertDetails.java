/*
 * Serializable data for a push alert: the message body, plus a label and an action string for each
 * of the left and right buttons.
 */
package com.belrelia.sdk.core.models.proximity;

import java.io.Serializable;

public class AlertDetails  implements Serializable {
    public String leftButtonAction;
    public String leftButtonLabel;
    public String messageBody;
    public String rightButtonAction;
    public String rightButtonLabel;
}
