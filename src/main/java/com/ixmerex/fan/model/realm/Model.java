/*
 * Read-only contract for stored records: id, display fields and timestamps.
 */
package com.ixmerex.fan.model.realm;

public interface Model {
    String getId();
    String getName();
    String getType();
    String getDescription();
    Attachment getImage();

    long get_ts();
    long get_expirationTs();
}
