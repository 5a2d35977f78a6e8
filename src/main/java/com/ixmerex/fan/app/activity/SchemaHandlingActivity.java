/*
 * Hands its launch intent to SchemaUtil.HandleSchemaLink and finishes at once, so it never stays
 * on screen. A layout is still supplied for the base class.
 */
package com.ixmerex.fan.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.SchemaUtil;

public class SchemaHandlingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);

        SchemaUtil.HandleSchemaLink(this, getIntent());

        this.finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activty_schema_handling;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
