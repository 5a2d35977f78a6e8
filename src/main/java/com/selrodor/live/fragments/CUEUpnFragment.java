package com.selrodor.live.fragments;

public class CUEUpnFragment extends BaseToneFragment {}
