package com.selrodor.live.view;

public class RecordButtonTouchListener {
    public interface RecordTouchCallback {}
}
