/*
 * Contract for models that can supply an Attachment as their card image.
 */
package com.ixmerex.fan.model.realm;

public interface CardModel extends Model {

    Attachment getCardImage();
}
