package com.selrodor.live.utils.helpers;

public class PrizeUtils {}
