package cn.syvivia.translator;

/**
 * Color resource ids, resolved to an ARGB value through Context or ContextCompat. The int here is
 * an id, not a color. Passing it where a color is expected compiles and draws some other color.
 */
public final class R$color {
    /**
     * 2131099689 is 0x7F060029, entry 0x29 of type 0x06.
     */
    public static int black = 2131099689;
    public static int color_4d4d4d = 2131099704;
    public static int ic_launcher_background = 2131099753;
    /**
     * Dark and light theme roles share the names after their prefix, so a theme can swap a whole
     * set. Their ids run without gaps from 2131100322 to 2131100375.
     */
    public static int md_theme_dark_background = 2131100322;
    public static int md_theme_dark_error = 2131100323;
    public static int md_theme_dark_errorContainer = 2131100324;
    public static int md_theme_dark_inverseOnSurface = 2131100325;
    public static int md_theme_dark_inversePrimary = 2131100326;
    public static int md_theme_dark_inverseSurface = 2131100327;
    public static int md_theme_dark_onBackground = 2131100328;
    public static int md_theme_dark_onError = 2131100329;
    public static int md_theme_dark_onErrorContainer = 2131100330;
    public static int md_theme_dark_onPrimary = 2131100331;
    public static int md_theme_dark_onPrimaryContainer = 2131100332;
    public static int md_theme_dark_onSecondary = 2131100333;
    public static int md_theme_dark_onSecondaryContainer = 2131100334;
    public static int md_theme_dark_onSurface = 2131100335;
    public static int md_theme_dark_onSurfaceVariant = 2131100336;
    public static int md_theme_dark_onTertiary = 2131100337;
    public static int md_theme_dark_onTertiaryContainer = 2131100338;
    public static int md_theme_dark_outline = 2131100339;
    public static int md_theme_dark_outlineVariant = 2131100340;
    public static int md_theme_dark_primary = 2131100341;
    public static int md_theme_dark_primaryContainer = 2131100342;
    public static int md_theme_dark_secondary = 2131100343;
    public static int md_theme_dark_secondaryContainer = 2131100344;
    public static int md_theme_dark_surface = 2131100345;
    public static int md_theme_dark_surfaceTint = 2131100346;
    public static int md_theme_dark_surfaceVariant = 2131100347;
    public static int md_theme_dark_tertiary = 2131100348;
    public static int md_theme_dark_tertiaryContainer = 2131100349;
    public static int md_theme_light_background = 2131100350;
    public static int md_theme_light_error = 2131100351;
    public static int md_theme_light_errorContainer = 2131100352;
    public static int md_theme_light_inverseOnSurface = 2131100353;
    public static int md_theme_light_inversePrimary = 2131100354;
    public static int md_theme_light_inverseSurface = 2131100355;
    public static int md_theme_light_onBackground = 2131100356;
    public static int md_theme_light_onErrorContainer = 2131100357;
    public static int md_theme_light_onPrimaryContainer = 2131100358;
    public static int md_theme_light_onSecondaryContainer = 2131100359;
    public static int md_theme_light_onSurface = 2131100360;
    public static int md_theme_light_onSurfaceVariant = 2131100361;
    public static int md_theme_light_onTertiaryContainer = 2131100362;
    public static int md_theme_light_outline = 2131100363;
    public static int md_theme_light_outlineVariant = 2131100364;
    public static int md_theme_light_primary = 2131100365;
    public static int md_theme_light_primaryContainer = 2131100366;
    public static int md_theme_light_scrim = 2131100367;
    public static int md_theme_light_secondary = 2131100368;
    public static int md_theme_light_secondaryContainer = 2131100369;
    public static int md_theme_light_shadow = 2131100370;
    public static int md_theme_light_surface = 2131100371;
    public static int md_theme_light_surfaceTint = 2131100372;
    public static int md_theme_light_surfaceVariant = 2131100373;
    public static int md_theme_light_tertiary = 2131100374;
    public static int md_theme_light_tertiaryContainer = 2131100375;
    public static int seed = 2131100448;
    /**
     * This is an id, not Color.TRANSPARENT, and must be resolved before it is used as a color.
     */
    public static int transparent = 2131100457;
    public static int white = 2131100458;

    private R$color() {
    }
}
