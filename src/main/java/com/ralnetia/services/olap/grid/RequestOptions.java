/*
 * Groups three closed sets of request option codes as nested EnumType subclasses, each with a
 * fixed list of shared constants. A caller passes a constant such as RetrieveOptions.RETRIEVE into
 * a request, which reads its int back through getValue(). A raw code coming the other way is
 * turned back into its constant through that type's createFromValue. The private codes, the switch
 * cases and the public constants must change together, or a code will no longer map back to its
 * constant.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

public interface RequestOptions extends Serializable {
    
    /**
     * Used for serialization
     */
    static final long serialVersionUID = 5000L;

    /**
     *  Zoom method options
     *
     */
    public static class ZoomOptions extends EnumType {

        /**
         * Used for serialization
         */
        static final long serialVersionUID = 5000L;

        // Options
        private static final int   ESSG_ZOOM_DOWN             = 00000200;
        /**
         * The leading zero makes both codes octal literals, so ESSG_ZOOM_DOWN is 128 and
         * ESSG_ZOOM_ACROSS is 256 in decimal; createFromValue(200) matches neither, and dropping
         * the zero would change both values.
         */
        private static final int   ESSG_ZOOM_ACROSS           = 00000400;

        /**
         * Package-private, so code outside this package can only use ZOOM_DOWN and ZOOM_ACROSS,
         * not make new ZoomOptions.
         */
        ZoomOptions(int value) {
            super(value);
        }

        /**
         * Maps a raw code back to the shared constant built with it, so each case label must equal
         * that constant's code; any other code is passed to badValue along with this class.
         */
        public static final ZoomOptions createFromValue(int option)
            throws EssInvalidOptionException, ClassNotFoundException {
            switch (option) {
                case ESSG_ZOOM_DOWN   : return ZOOM_DOWN;
                case ESSG_ZOOM_ACROSS : return ZOOM_ACROSS;
                // badValue is expected to throw.
                default : badValue(ZoomOptions.class);
            }

            // Reached only if badValue returns normally for an unmatched code, in which case the
            // caller gets null.
            return null;
        }

        public static final ZoomOptions ZOOM_DOWN   = new ZoomOptions(ESSG_ZOOM_DOWN);
        public static final ZoomOptions ZOOM_ACROSS = new ZoomOptions(ESSG_ZOOM_ACROSS);
    }

    /**
     *  Retrieve method options
     *
     */
    public static class RetrieveOptions extends EnumType {

        /**
         * Used for serialization
         */
        static final long serialVersionUID = 5000L;

        // Options
        private static final int  ESSG_RET_RETRIEVE         = 0;
        private static final int  ESSG_RET_RETRIEVELOCK     = 1;
        private static final int  ESSG_RET_LOCKONLY         = 2;


        RetrieveOptions(int value) {
            super(value);
        }


        /**
         * Same lookup as ZoomOptions.createFromValue: 0 gives RETRIEVE, 1 gives RETRIEVE_LOCK and
         * 2 gives RETRIEVE_LOCKONLY, while any other code, for example 3, falls to badValue.
         */
        public static final RetrieveOptions createFromValue(int option)
            throws EssInvalidOptionException, ClassNotFoundException {
            switch (option) {
                case ESSG_RET_RETRIEVE : return RETRIEVE;
                case ESSG_RET_RETRIEVELOCK : return RETRIEVE_LOCK;
                case ESSG_RET_LOCKONLY :return RETRIEVE_LOCKONLY;
                default : badValue(RetrieveOptions.class);
            }

            return null;
        }

        public static final RetrieveOptions RETRIEVE = new RetrieveOptions(ESSG_RET_RETRIEVE);
        public static final RetrieveOptions RETRIEVE_LOCK = new RetrieveOptions(ESSG_RET_RETRIEVELOCK);
        public static final RetrieveOptions RETRIEVE_LOCKONLY = new RetrieveOptions(ESSG_RET_LOCKONLY);
    }

    /**
     *  DrillLevel method options
     *
     */
    public static class DrillLevel extends EnumType {

        /**
         * Used for serialization
         */
        static final long serialVersionUID = 5000L;

        // Options
        private static final int   ESSG_OPTIONS       = 0;

        /**
         * The drill codes run without gaps from ESSG_OPTIONS at 0 to ESSG_TOPLEVEL at 9, and each
         * one has exactly one public constant below.
         */
        private static final int   ESSG_NEXTLEVEL     = 1;
        private static final int   ESSG_ALLLEVELS     = 2;
        private static final int   ESSG_BOTTOMLEVEL   = 3;
        private static final int   ESSG_SIBLEVEL      = 4;
        private static final int   ESSG_SAMELEVEL     = 5;
        private static final int   ESSG_SAMEGENERATION = 6;
        private static final int   ESSG_CALCLEVEL     = 7;
        private static final int   ESSG_PARENTLEVEL   = 8;
        private static final int   ESSG_TOPLEVEL      = 9;

        DrillLevel(int value) {
            super(value);
        }

        /**
         * Each of the ten codes 0 to 9 returns its own constant, with 0 returning DEFAULT; a value
         * outside that range, such as -1 or 10, goes to badValue.
         */
        public static final DrillLevel createFromValue(int option)
            throws EssInvalidOptionException, ClassNotFoundException {
            switch (option) {
                case ESSG_OPTIONS : return DEFAULT;
                case ESSG_NEXTLEVEL : return NEXTLEVEL;
                case ESSG_ALLLEVELS :return ALLLEVELS;
                case ESSG_BOTTOMLEVEL : return BOTTOMLEVEL;
                case ESSG_SIBLEVEL :return SIBLINGLEVEL;
                case ESSG_SAMELEVEL : return SAMELEVEL;
                case ESSG_SAMEGENERATION : return SAMEGENERATION;
                case ESSG_CALCLEVEL     :return CALCLEVEL;
                case ESSG_PARENTLEVEL   : return PARENTLEVEL;
                case ESSG_TOPLEVEL      : return TOPLEVEL;
                default : badValue(DrillLevel.class);
            }

            return null;
        }



        public static final DrillLevel DEFAULT = new DrillLevel(ESSG_OPTIONS);
        public static final DrillLevel NEXTLEVEL = new DrillLevel(ESSG_NEXTLEVEL);
        public static final DrillLevel ALLLEVELS = new DrillLevel(ESSG_ALLLEVELS);
        public static final DrillLevel BOTTOMLEVEL = new DrillLevel(ESSG_BOTTOMLEVEL);
        public static final DrillLevel SIBLINGLEVEL = new DrillLevel(ESSG_SIBLEVEL);
        public static final DrillLevel SAMELEVEL  = new DrillLevel(ESSG_SAMELEVEL);
        public static final DrillLevel SAMEGENERATION  = new DrillLevel(ESSG_SAMEGENERATION);
        public static final DrillLevel CALCLEVEL = new DrillLevel(ESSG_CALCLEVEL);
        public static final DrillLevel PARENTLEVEL = new DrillLevel(ESSG_PARENTLEVEL);
        public static final DrillLevel TOPLEVEL   = new DrillLevel(ESSG_TOPLEVEL);
    }
}
