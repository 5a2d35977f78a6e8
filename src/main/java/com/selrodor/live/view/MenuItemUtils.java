package com.selrodor.live.view;

public class MenuItemUtils {}
