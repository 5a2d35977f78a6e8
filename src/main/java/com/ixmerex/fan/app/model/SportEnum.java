/*
 * Lists the supported sports as constants. Each one carries a background drawable, a flag for
 * whether games can tie, a default logo and a string resource used as its period label. Static
 * helpers turn a raw sport name into a constant, and unknown names fall back to default_sport.
 * From the name they derive an event view type, a neutral-view flag and a label without gender.
 * The period formatters parse a period number and either build an ordinal label or hand off to
 * getDescriptionForOvertime when the last digit exceeds the sport's minimum period count.
 * Per-sport placeholder drawables, minimum period counts and average game lengths live in static
 * maps read by instance getters.
 */
package com.ixmerex.fan.app.model;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.EnumMapBuilder;

import java.util.Map;

public enum SportEnum {
    /**
     * Arguments are background, ties, default logo and period label. Only the hockey, soccer,
     * baseball and softball constants set ties to true.
     */
    default_sport(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.empty),
    mens_football(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.qtr),
    mens_hockey(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.period),
    mens_basketball(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.half_short),
    mens_volleyball(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.set),
    mens_soccer(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.half),
    mens_baseball(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.empty),
    womens_basketball(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.qtr_short),
    womens_volleyball(R.drawable.team_roster_bg, false, R.drawable.logo_special_event, R.string.set),
    womens_soccer(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.half),
    womens_softball(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.empty),
    womens_hockey(R.drawable.team_roster_bg, true, R.drawable.logo_special_event, R.string.period);

    private int drawableBackground;
    private boolean ties;
    private int defaultLogo;
    /**
     * String resource appended after the period number by the period formatters.
     */
    private int periodDesc;

    SportEnum(int drawableBackground, boolean ties, int defaultLogo, int periodDesc) {
        this.drawableBackground = drawableBackground;
        this.ties = ties;
        this.defaultLogo = defaultLogo;
        this.periodDesc = periodDesc;
    }

    /**
     * valueOf matches the exact constant name, case included. Any failure, including a null name,
     * is caught, so an unknown sport becomes default_sport rather than throwing.
     */
    public static SportEnum getSport(String sport) {
        SportEnum result;

        try {
            result = SportEnum.valueOf(sport);
        } catch (Throwable tr) {
            result = default_sport;
        }

        return result;
    }

    /**
     * True for basketball, football, baseball, softball and volleyball. Soccer, hockey and any
     * unknown name give false.
     */
    public static boolean isSportNeutralViewEnabled(String sport) {
        boolean isNutralViewOn;

        switch (getSport(sport)) {
            case mens_basketball:
            case womens_basketball:
            case mens_football:
            case mens_baseball:
            case womens_softball:
            case mens_volleyball:
            case womens_volleyball:
                isNutralViewOn = true;
                break;
            default:
                isNutralViewOn = false;
        }

        return isNutralViewOn;
    }

    /**
     * @return the event view type: 4 basketball, 5 football, 6 baseball or softball,
     * 7 volleyball, 0 any other sport
     */
    public static int getEventViewTypeFromSport(String sport) {
        int result;

        switch (getSport(sport)) {
            case mens_basketball:
            case womens_basketball:
                result = 4;
                break;
            case mens_football:
                result = 5;
                break;
            case mens_baseball:
                result = 6;
                break;
            case womens_softball:
                result = 6;
                break;
            case mens_volleyball:
            case womens_volleyball:
                result = 7;
                break;
            default:
                result = 0;
        }

        return result;
    }

    public boolean isBasketball() {
        return this == mens_basketball || this == womens_basketball;
    }

    public boolean isFootball() {
        return this == mens_football;
    }

    public boolean isVolleyball() {
        return this == womens_volleyball || this == mens_volleyball;
    }

    public boolean isSoccer() {
        return this == womens_soccer || this == mens_soccer;
    }

    public boolean isBaseball() {
        return this == mens_baseball;
    }

    public boolean isSoftball() {
        return this == womens_softball;
    }

    public boolean isHockey() {
        return this == mens_hockey || this == womens_hockey;
    }

    public boolean isDefaultSport() {
        return this == default_sport;
    }

    /**
     * Includes mens_baseball, which is the only baseball constant. Every womens constant and
     * default_sport give false.
     */
    public boolean isMensTeam() {
        return this == mens_basketball
                || this == mens_football
                || this == mens_hockey
                || this == mens_soccer
                || this == mens_volleyball
                || this == mens_baseball;
    }

    /**
     * Every sport except baseball, softball and default_sport shows period stats.
     */
    public boolean isShowPeriodStats() {
        return this.isVolleyball() || this.isFootball() || this.isSoccer() || this.isBasketball() || this.isHockey();
    }

    public int getDrawableBackground() {
        return drawableBackground;
    }

    /**
     * Set per constant in the constructor.
     */
    public boolean hasTies() {
        return ties;
    }

    public int getDefaultLogo() {
        return defaultLogo;
    }

    /**
     * Returns an ordinal label such as "2nd " plus the period string, or an overtime label. A
     * string that does not parse is returned unchanged.
     */
    public String getPeriodDesc(Context context, String period) {
        try {
            int nPeriod = Integer.parseInt(period);
            // Only the last digit is compared with the minimum period count. For mens_football
            // (minimum 4), "5" gives lastDigit 5, and 5 − 4 = 1 gives "OT". "6" gives "2OT". "15"
            // also gives "OT", because its last digit is 5.
            int lastDigit = nPeriod % 10;

            if (lastDigit > getMinNumberOfPeriods()) {
                return getDescriptionForOvertime(lastDigit - getMinNumberOfPeriods());
            } else {
                // Numbers whose tens digit is 1 switch on 0, so they get "th". For example, "12"
                // gives 12 % 100 / 10 = 1, which yields "12th" rather than "12nd". "22" switches
                // on 2 and gives "22nd".
                switch (nPeriod % 100 / 10 == 1 ? 0 : lastDigit) {
                    case 1:
                        return nPeriod + "st " + context.getString(periodDesc);
                    case 2:
                        return nPeriod + "nd " + context.getString(periodDesc);
                    case 3:
                        return nPeriod + "rd " + context.getString(periodDesc);

                    default:
                        return nPeriod + "th " + context.getString(periodDesc);
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric input, such as a label already formatted, passes through as it is.
            return period;
        }
    }

    /**
     * Picks the suffix from the last digit alone and has no overtime branch, so every number gets
     * an ordinal label. For example, "3" gives "3rd " plus the set label.
     */
    public String getPeriodDescVolleyball(Context context, String period) {
        try {
            int nPeriod = Integer.parseInt(period);

            switch (nPeriod % 10) {
                case 1:
                    return nPeriod + "st " + context.getString(periodDesc);
                case 2:
                    return nPeriod + "nd " + context.getString(periodDesc);
                case 3:
                    return nPeriod + "rd " + context.getString(periodDesc);

                default:
                    return nPeriod + "th " + context.getString(periodDesc);
            }
        } catch (NumberFormatException e) {
            return period;
        }
    }

    /**
     * Uses the same overtime test as getPeriodDesc, but every branch appends the label directly,
     * with no ordinal suffix or space. For mens_basketball (minimum 2), "1" gives "1" plus the
     * label, "3" gives "OT" and "4" gives "2OT". For womens_basketball (minimum 4), "3" gives "3"
     * plus the label.
     */
    public String getPeriodDescBasketball(Context context, String period) {
        try {
            int nPeriod = Integer.parseInt(period);
            int lastDigit = nPeriod % 10;

            if (lastDigit > getMinNumberOfPeriods()) {
                return getDescriptionForOvertime(lastDigit - getMinNumberOfPeriods());
            } else {
                switch (lastDigit) {
                    case 1:
                        return nPeriod + context.getString(periodDesc);
                    case 2:
                        return nPeriod + context.getString(periodDesc);
                    case 3:
                        return nPeriod + context.getString(periodDesc);

                    default:
                        return nPeriod + context.getString(periodDesc);
                }
            }
        } catch (NumberFormatException e) {
            return period;
        }
    }

    /**
     * 1 gives "OT". A value above 2 gives "PK" for soccer only, and otherwise the count plus "OT".
     * For example, soccer period "5" has minimum 2, so 5 − 2 = 3 gives "PK", while "4" gives
     * "2OT".
     */
    public String getDescriptionForOvertime(int nOvertime) {
        String result;
        if (nOvertime == 1) {
            result = "OT";
        } else if (isSoccer() && nOvertime > 2) {
            result = "PK";
        } else {
            result = nOvertime + "OT";
        }

        return result;
    }

    /**
     * Every placeholder map has one entry per constant. Both hockey constants share one banner,
     * and default_sport uses the generic teams banner.
     */
    private static final Map<SportEnum, Integer> SPORT_BANNER_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_teams_banner)
                    .put(mens_football, R.drawable.ph_football_banner)
                    .put(mens_hockey, R.drawable.ph_hockey_banner)
                    .put(mens_basketball, R.drawable.ph_mbball_banner)
                    .put(mens_volleyball, R.drawable.ph_mvball_banner)
                    .put(mens_soccer, R.drawable.ph_msoccer_banner)
                    .put(mens_baseball, R.drawable.ph_baseball_banner)
                    .put(womens_basketball, R.drawable.ph_wbball_banner)
                    .put(womens_volleyball, R.drawable.ph_vball_banner)
                    .put(womens_soccer, R.drawable.ph_wsoccer_banner)
                    .put(womens_softball, R.drawable.ph_softball_banner)
                    .put(womens_hockey, R.drawable.ph_hockey_banner)

                    .build();

    /**
     * Soccer, baseball and softball fall back to the generic teams card, the same one
     * default_sport uses.
     */
    private static final Map<SportEnum, Integer> SPORT_CARD_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_teams_card)
                    .put(mens_football, R.drawable.ph_football_card)
                    .put(mens_hockey, R.drawable.ph_hockey_card)
                    .put(mens_basketball, R.drawable.ph_mbball_card)
                    .put(mens_volleyball, R.drawable.ph_mvball_card)
                    .put(mens_soccer, R.drawable.ph_teams_card)
                    .put(mens_baseball, R.drawable.ph_teams_card)
                    .put(womens_basketball, R.drawable.ph_wbball_card)
                    .put(womens_volleyball, R.drawable.ph_vball_card)
                    .put(womens_soccer, R.drawable.ph_teams_card)
                    .put(womens_softball, R.drawable.ph_teams_card)
                    .put(womens_hockey, R.drawable.ph_hockey_card)

                    .build();

    /**
     * default_sport uses the generic teams card instead of a player-specific placeholder.
     */
    private static final Map<SportEnum, Integer> PLAYER_CARD_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_teams_card)
                    .put(mens_football, R.drawable.ph_football_player_card)
                    .put(mens_hockey, R.drawable.ph_hockey_player_card)
                    .put(mens_basketball, R.drawable.ph_mbball_player_card)
                    .put(mens_volleyball, R.drawable.ph_mvball_player_card)
                    .put(mens_soccer, R.drawable.ph_msoccer_player_card)
                    .put(mens_baseball, R.drawable.ph_baseball_player_card)
                    .put(womens_basketball, R.drawable.ph_wbball_player_card)
                    .put(womens_volleyball, R.drawable.ph_vball_player_card)
                    .put(womens_soccer, R.drawable.ph_wsoccer_player_card)
                    .put(womens_softball, R.drawable.ph_softball_player_card)
                    .put(womens_hockey, R.drawable.ph_hockey_player_card)

                    .build();

    private static final Map<SportEnum, Integer> PLAYER_DETAIL_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_teams_banner)
                    .put(mens_football, R.drawable.ph_football_player_detail)
                    .put(mens_hockey, R.drawable.ph_hockey_player_detail)
                    .put(mens_basketball, R.drawable.ph_mbball_player_detail)
                    .put(mens_volleyball, R.drawable.ph_mvball_player_detail)
                    .put(mens_soccer, R.drawable.ph_msoccer_player_detail)
                    .put(mens_baseball, R.drawable.ph_baseball_player_detail)
                    .put(womens_basketball, R.drawable.ph_wbball_player_detail)
                    .put(womens_volleyball, R.drawable.ph_vball_player_detail)
                    .put(womens_soccer, R.drawable.ph_wsoccer_player_detail)
                    .put(womens_softball, R.drawable.ph_softball_player_detail)
                    .put(womens_hockey, R.drawable.ph_hockey_player_detail)

                    .build();

    /**
     * Every sport maps to the same coach card, so the lookup never varies in practice.
     */
    private static final Map<SportEnum, Integer> COACH_CARD_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_coach_card)
                    .put(mens_football, R.drawable.ph_coach_card)
                    .put(mens_hockey, R.drawable.ph_coach_card)
                    .put(mens_basketball, R.drawable.ph_coach_card)
                    .put(mens_volleyball, R.drawable.ph_coach_card)
                    .put(mens_soccer, R.drawable.ph_coach_card)
                    .put(mens_baseball, R.drawable.ph_coach_card)
                    .put(womens_basketball, R.drawable.ph_coach_card)
                    .put(womens_volleyball, R.drawable.ph_coach_card)
                    .put(womens_soccer, R.drawable.ph_coach_card)
                    .put(womens_softball, R.drawable.ph_coach_card)
                    .put(womens_hockey, R.drawable.ph_coach_card)

                    .build();

    private static final Map<SportEnum, Integer> COACH_DETAIL_PLACEHOLDERS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)

                    .strict()
                    .put(default_sport, R.drawable.ph_coach_detail)
                    .put(mens_football, R.drawable.ph_coach_detail)
                    .put(mens_hockey, R.drawable.ph_coach_detail)
                    .put(mens_basketball, R.drawable.ph_coach_detail)
                    .put(mens_volleyball, R.drawable.ph_coach_detail)
                    .put(mens_soccer, R.drawable.ph_coach_detail)
                    .put(mens_baseball, R.drawable.ph_coach_detail)
                    .put(womens_basketball, R.drawable.ph_coach_detail)
                    .put(womens_volleyball, R.drawable.ph_coach_detail)
                    .put(womens_soccer, R.drawable.ph_coach_detail)
                    .put(womens_softball, R.drawable.ph_coach_detail)
                    .put(womens_hockey, R.drawable.ph_coach_detail)

                    .build();

    /**
     * Threshold for the period formatters: a last digit above this value is treated as overtime.
     * It is 2 for mens_basketball but 4 for womens_basketball. The values of 9 for baseball and 7
     * for softball mean those sports only enter the overtime branch on a last digit of 8 or 9, or
     * of 9 alone.
     */
    private static final Map<SportEnum, Integer> MIN_NUMBER_OF_PERIODS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)
                    .strict()
                    .put(default_sport, 4)
                    .put(mens_football, 4)
                    .put(mens_hockey, 3)
                    .put(mens_basketball, 2)
                    .put(mens_volleyball, 3)
                    .put(mens_soccer, 2)
                    .put(mens_baseball, 9)
                    .put(womens_basketball, 4)
                    .put(womens_volleyball, 3)
                    .put(womens_soccer, 2)
                    .put(womens_softball, 7)
                    .put(womens_hockey, 3)
                    .build();

    /**
     * Average game length in minutes, from 130 for volleyball and soccer up to 360 for
     * default_sport.
     */
    private static final Map<SportEnum, Integer> AVERAGE_GAME_LENGTH_MINS =
            new EnumMapBuilder<SportEnum, Integer>(SportEnum.class)
                    .strict()
                    .put(default_sport, 360)
                    .put(mens_football, 200)
                    .put(mens_hockey, 160)
                    .put(mens_basketball, 140)
                    .put(mens_volleyball, 130)
                    .put(mens_soccer, 130)
                    .put(mens_baseball, 210)
                    .put(womens_basketball, 140)
                    .put(womens_volleyball, 130)
                    .put(womens_soccer, 130)
                    .put(womens_softball, 180)
                    .put(womens_hockey, 160)
                    .build();

    /**
     * Each getter unboxes the map value into an int, so every constant must have an entry in every
     * map.
     */
    public int getSportBannerPlaceholder() {
        return SPORT_BANNER_PLACEHOLDERS.get(this);
    }

    public int getSportCardPlaceholder() {
        return SPORT_CARD_PLACEHOLDERS.get(this);
    }

    public int getPlayerCardPlaceholder() {
        return PLAYER_CARD_PLACEHOLDERS.get(this);
    }

    public int getPlayerDetailPlaceholder() {
        return PLAYER_DETAIL_PLACEHOLDERS.get(this);
    }

    public int getCoachCardPlaceholder() {
        return COACH_CARD_PLACEHOLDERS.get(this);
    }

    public int getCoachDetailPlaceholder() {
        return COACH_DETAIL_PLACEHOLDERS.get(this);
    }

    public int getMinNumberOfPeriods() {
        return MIN_NUMBER_OF_PERIODS.get(this);
    }

    public int getAvgGameLengthInMins() {
        return AVERAGE_GAME_LENGTH_MINS.get(this);
    }

    /**
     * Returns the localized sport name shared by the mens and womens variants. default_sport and
     * unknown names give an empty string. A context is needed for every known sport.
     */
    public static String getSportWithoutGender(Context context, String sport) {
        SportEnum sportEnum;
        try {
            sportEnum = getSport(sport);
        } catch (Exception e) {
            return "";
        }

        switch (sportEnum) {
            case mens_basketball:
            case womens_basketball:
                return context.getString(R.string.basketball);
            case mens_football:
                return context.getString(R.string.football);
            case mens_baseball:
                return context.getString(R.string.baseball);
            case womens_softball:
                return context.getString(R.string.softball);
            case mens_volleyball:
            case womens_volleyball:
                return context.getString(R.string.volleyball);
            case mens_hockey:
            case womens_hockey:
                return context.getString(R.string.hockey);
            case mens_soccer:
            case womens_soccer:
                return context.getString(R.string.soccer);
            case default_sport:
            default:
                return "";
        }
    }
}
