package com.selrodor.live.fragments;

public class CUETriviaInstructionsFragment extends BaseToneFragment {}
