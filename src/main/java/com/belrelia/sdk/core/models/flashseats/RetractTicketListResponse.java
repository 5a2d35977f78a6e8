/*
 * Declares no fields; all its content comes from BaseResonseModel.
 */
package com.belrelia.sdk.core.models.flashseats;

public class RetractTicketListResponse extends BaseResonseModel {
}
