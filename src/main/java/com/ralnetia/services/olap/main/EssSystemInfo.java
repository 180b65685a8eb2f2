/*
 * Turns processor details into readable strings and keeps the raw counts. cputypetocpunamemap maps
 * a CPU type code from 0 to 17 onto a name, and the ESS_CPUTYPE constants are its indexes. The
 * two-argument constructor keeps only the architecture and the processor count. The six-argument
 * constructor also keeps the mask, granularity and revision. On Windows, detected from the os.name
 * property, it remaps the architecture and derives a level name. There are no setters and the
 * constructors are package-private, so the getters and toString only read what a constructor set.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssSystemInfo implements Serializable {

    /**
     * Index order must match the ESS_CPUTYPE constants below; inserting or removing an entry
     * shifts every later name.
     */
    private static final String cputypetocpunamemap[] = { "Unknown", "8086/8088", "80286", "80386", "80486", "Pentium", "MIPS R4000", "Alpha 21064", "HP PARC Ver. 1.0", "HP PARC Ver. 1.1",
        "Multi-chip POWER Classic", "Single-chip POWER Classic", "POWER 2", "PowerPC 601", "PowerPC 603", "PowerPC 604", "PowerPC 620", "PPC" };
    private static final int ESS_CPUTYPE_UNKNOWN = 0;
    private static final int ESS_CPUTYPE_8086 = 1;
    private static final int ESS_CPUTYPE_80286 = 2;
    private static final int ESS_CPUTYPE_80386 = 3;
    private static final int ESS_CPUTYPE_80486 = 4;
    private static final int ESS_CPUTYPE_PENTIUM = 5;
    private static final int ESS_CPUTYPE_MIPSR4000 = 6;
    private static final int ESS_CPUTYPE_ALPHA21064 = 7;
    private static final int ESS_CPUTYPE_PARISC1_0 = 8;
    private static final int ESS_CPUTYPE_PARISC1_1 = 9;
    private static final int ESS_CPUTYPE_POWER_RS1 = 10;
    private static final int ESS_CPUTYPE_POWER_RSC = 11;
    private static final int ESS_CPUTYPE_POWER_RS2 = 12;
    private static final int ESS_CPUTYPE_POWER_601 = 13;
    private static final int ESS_CPUTYPE_POWER_603 = 14;
    private static final int ESS_CPUTYPE_POWER_604 = 15;
    private static final int ESS_CPUTYPE_POWER_620 = 16;
    private static final int ESS_CPUTYPE_PPC = 17;
    /**
     * Name strings chosen from the processor level on Windows for levels 3 to 6; any other level
     * gives UNKNOWN_LEVEL.
     */
    private static final String INTEL_386 = "INTEL_386";
    private static final String INTEL_486 = "INTEL_486";
    private static final String PENTIUM = "INTEL PENTIUM";
    private static final String PENTIUM_PRO = "INTEL PENTIUM PRO/II";
    private static final String UNKNOWN_LEVEL = "PROCESSOR_LEVEL_UNKNOWN";
    private String stProcessorArchitecture;
    private String stProcessorLevel;
    private int iActiveProcessorMask;
    private int iNumberOfProcessors;
    private int iAllocationGranularity;
    private short sProcessorRevision;

    /**
     * Leaves every string null and every number zero.
     */
    EssSystemInfo() {
    }

    EssSystemInfo(short sProcessorArchitecture, int dwProcessorCount) {
        // A code of zero or below skips the table and uses the JVM's os.arch property. A code
        // above 17 throws ArrayIndexOutOfBoundsException.
        if (sProcessorArchitecture > 0) {
            stProcessorArchitecture = cputypetocpunamemap[sProcessorArchitecture];
        } else {
            stProcessorArchitecture = System.getProperty("os.arch");
        }
        iNumberOfProcessors = dwProcessorCount;
    }

    EssSystemInfo(short sProcessorArchitecture, int dwAllocationGranularity, int dwProcessorCount, int dwActiveProcessorMask, short wProcessorLevel, short wProcessorRevision) {
        String stOSName = System.getProperty("os.name");
        boolean isWindows = false;

        if (stOSName != null && stOSName.startsWith("Windows")) {
            isWindows = true;
        }
        iActiveProcessorMask = dwActiveProcessorMask;
        iAllocationGranularity = dwAllocationGranularity;
        iNumberOfProcessors = dwProcessorCount;
        sProcessorRevision = wProcessorRevision;
        // The table lookup happens before any remapping. On every platform the code must therefore
        // lie in 0 to 17, or ArrayIndexOutOfBoundsException is thrown.
        stProcessorArchitecture = cputypetocpunamemap[sProcessorArchitecture];

        // On Windows only codes 0 to 3 keep a specific name. For example, code 1 becomes MIPS
        // R4000 and code 3 becomes PPC, while codes 4 to 17 become Unknown.
        if (isWindows) {
            // On Windows the architecture code is remapped onto the CPU name table
            switch (sProcessorArchitecture) {
                case ESS_CPUTYPE_8086:
                    stProcessorArchitecture = cputypetocpunamemap[ESS_CPUTYPE_MIPSR4000];
                    break;
                case ESS_CPUTYPE_80286:
                    stProcessorArchitecture = cputypetocpunamemap[ESS_CPUTYPE_ALPHA21064];
                    break;
                case ESS_CPUTYPE_80386:
                    stProcessorArchitecture = cputypetocpunamemap[ESS_CPUTYPE_PPC];
                    break;
                // Code 0 takes its name from the processor level instead. Level 5 gives INTEL
                // PENTIUM, and a level outside 3 to 6 keeps the table name Unknown set above.
                case ESS_CPUTYPE_UNKNOWN:
                    switch (wProcessorLevel) {
                        case 3:
                            stProcessorArchitecture = INTEL_386;
                            break;
                        case 4:
                            stProcessorArchitecture = INTEL_486;
                            break;
                        case 5:
                            stProcessorArchitecture = PENTIUM;
                            break;
                        case 6:
                            stProcessorArchitecture = PENTIUM_PRO;
                            break;
                    }
                    break;
                default:
                    stProcessorArchitecture = cputypetocpunamemap[ESS_CPUTYPE_UNKNOWN];
            }

            // Every Windows path sets stProcessorLevel. For example, level 6 reads INTEL PENTIUM
            // PRO/II and level 7 reads PROCESSOR_LEVEL_UNKNOWN.
            switch (wProcessorLevel) {
                case 3:
                    stProcessorLevel = INTEL_386;
                    break;
                case 4:
                    stProcessorLevel = INTEL_486;
                    break;
                case 5:
                    stProcessorLevel = PENTIUM;
                    break;
                case 6:
                    stProcessorLevel = PENTIUM_PRO;
                    break;
                default:
                    stProcessorLevel = UNKNOWN_LEVEL;
                    break;
            }
        } else {
            // Off Windows the level string stays null, and only code 0 is replaced by os.arch. For
            // example, code 5 still reads Pentium.
            if (sProcessorArchitecture == 0) {
                stProcessorArchitecture = System.getProperty("os.arch");
            }
        }
    }

    public int getActiveProcessorMask() {
        return iActiveProcessorMask;
    }

    public int getAllocationGranularity() {
        return iAllocationGranularity;
    }

    public int getNumberOfProcessors() {
        return iNumberOfProcessors;
    }

    public short getProcessorRevision() {
        return sProcessorRevision;
    }

    public String getProcessorArchitecture() {
        return stProcessorArchitecture;
    }

    public String getProcessorLevel() {
        return stProcessorLevel;
    }

    /**
     * Joins four values, each on its own line, and leaves out the mask and granularity.
     * ProcessorLevel prints as null when no Windows level was set.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();

        b.append("\nNumberOfProcessors=");
        b.append(this.getNumberOfProcessors());
        b.append("\nProcessorArchitecture=");
        b.append(this.getProcessorArchitecture());
        b.append("\nProcessorLevel=");
        b.append(this.getProcessorLevel());
        b.append("\nProcessorRevision=");
        b.append(this.getProcessorRevision());
        return (b.toString());
    }

}
