package unnamed;

/**
 * Platform flags read once from the os.name and java.vendor system properties; DfOutput picks its
 * df command line from the first flag that is set.
 */
public class Platform
{
    /**
     * Lower-cased once; an absent property gives "", which sets none of the flags below.
     */
    private static final String os = System.getProperty("os.name", "").toLowerCase();

    public static final boolean isJView = System.getProperty("java.vendor", "").toLowerCase().indexOf("microsoft") > -1;
    /**
     * Each flag is a prefix test on the lower-cased name, so "SunOS" and "Solaris" both set this
     * one.
     */
    public static final boolean usrBinDfKFlavor = os.startsWith("sunos") || os.startsWith("solaris");
    public static final boolean usrBinDfPFlavor = os.startsWith("hp-ux");
    public static final boolean binDfKPFlavor = os.startsWith("linux");
    public static final boolean binDfKFlavor = os.startsWith("aix");
    public static final boolean usrBinDfKSecondFlavor = os.startsWith("irix");
    public static final boolean usrBinDfKThirdFlavor = os.startsWith("osf1") || os.startsWith("digital unix");
    /**
     * Matches "Mac OS X" through the lower-cased prefix.
     */
    public static final boolean binDfKSecondFlavor = os.startsWith("mac os x");
    public static final boolean binDfKThirdFlavor = os.startsWith("unixware") || os.startsWith("sco");
    /**
     * Only one OS name maps to each flag, except where two prefixes are listed.
     */
    public static final boolean binDfPkFlavor = os.startsWith("freebsd");
    public static final boolean binDfKFourthFlavor = os.startsWith("dynix") || os.startsWith("ptx");
}
