package com.selrodor.live.fragments;

public abstract class BaseCUEFragment extends BaseToneFragment {}
