/*
 * Supplies two fixed integer tables of 100 entries each. Each method allocates a new array and
 * fills it slot by slot in order, so every call returns an independent copy that the caller may
 * change freely. In both tables every value from 0 to 99 appears exactly once, so each table is a
 * rearrangement of the indices of a 100-element array.
 */
package com.quarefen.cellfind.Setting;

public class SecurityArray {


   /**
    * Entries are written in reading order: the first row fills indices 0–4, the second fills 5–9,
    * and so on for twenty rows of five. For example, index 44 holds 0 here.
    */
   public static int[] Array1(){

       int index=0;

       // Size 100 matches the 100 assignments below exactly. A 101st assignment would throw
       // ArrayIndexOutOfBoundsException, and a missing one would leave the last slot at Java's
       // default 0, so 0 would then appear twice.
       int[] intarray = new int[100];

       // index++ yields the current slot before advancing, so the first assignment writes slot 0
       // and index ends at 100.
       intarray[index++] =30;  intarray[index++] =31;  intarray[index++] =55;  intarray[index++] =74;  intarray[index++] =83;
       intarray[index++] =72;  intarray[index++] =6;   intarray[index++] =7;   intarray[index++] =53;  intarray[index++] =54;
       intarray[index++] =56;  intarray[index++] =84;  intarray[index++] =29;  intarray[index++] =5;   intarray[index++] =32;
       intarray[index++] =73;  intarray[index++] =99;  intarray[index++] =33;  intarray[index++] =34;  intarray[index++] =52;
       intarray[index++] =14;  intarray[index++] =57;  intarray[index++] =44;  intarray[index++] =13;  intarray[index++] =82;
       intarray[index++] =12;  intarray[index++] =66;  intarray[index++] =90;  intarray[index++] =98;  intarray[index++] =65;
       intarray[index++] =75;  intarray[index++] =4;   intarray[index++] =8;   intarray[index++] =78;  intarray[index++] =79;
       intarray[index++] =67;  intarray[index++] =89;  intarray[index++] =91;  intarray[index++] =19;  intarray[index++] =51;
       intarray[index++] =76;  intarray[index++] =42;  intarray[index++] =80;  intarray[index++] =1;   intarray[index++] =0;
       intarray[index++] =68;  intarray[index++] =20;  intarray[index++] =35;  intarray[index++] =92;  intarray[index++] =64;
       intarray[index++] =15;  intarray[index++] =77;  intarray[index++] =43;  intarray[index++] =81;  intarray[index++] =45;
       intarray[index++] =88;  intarray[index++] =70;  intarray[index++] =93;  intarray[index++] =18;  intarray[index++] =97;
       intarray[index++] =28;  intarray[index++] =16;  intarray[index++] =58;  intarray[index++] =46;  intarray[index++] =21;
       intarray[index++] =69;  intarray[index++] =36;  intarray[index++] =71;  intarray[index++] =62;  intarray[index++] =63;
       intarray[index++] =41;  intarray[index++] =3;   intarray[index++] =85;  intarray[index++] =2;   intarray[index++] =22;
       intarray[index++] =38;  intarray[index++] =37;  intarray[index++] =23;  intarray[index++] =94;  intarray[index++] =96;
       intarray[index++] =27;  intarray[index++] =60;  intarray[index++] =26;  intarray[index++] =86;  intarray[index++] =39;
       intarray[index++] =9;   intarray[index++] =87;  intarray[index++] =10;  intarray[index++] =24;  intarray[index++] =50;
       intarray[index++] =40;  intarray[index++] =59;  intarray[index++] =17;  intarray[index++] =47;  intarray[index++] =11;
       intarray[index++] =48;  intarray[index++] =25;  intarray[index++] =61;  intarray[index++] =95;  intarray[index++] =49;

       // Nothing caches this array, so each call refills all 100 slots.
       return intarray;
    }

    /**
     * Built the same way as Array1, holding the same values 0–99 in a different order; index 0
     * holds 0 and index 10 holds 1.
     */
    public static int[] Array2(){

        int index=0;

        int[] intarray = new int[100];

        // Any edit to a value here must keep each of 0–99 present exactly once, or the table stops
        // being a one-to-one rearrangement.
        intarray[index++]  =0;  intarray[index++]  =59;  intarray[index++]  =68;  intarray[index++]  =85;  intarray[index++]  =60;
        intarray[index++]  =36; intarray[index++]  =77;  intarray[index++]  =84;  intarray[index++]  =89;   intarray[index++]  =83;
        intarray[index++]  =1;  intarray[index++]  =76;  intarray[index++]  =86;  intarray[index++]  =18;   intarray[index++]  =34;
        intarray[index++]  =61; intarray[index++]  =37;  intarray[index++]  =38;  intarray[index++]  =95;   intarray[index++]  =99;
        intarray[index++]  =58; intarray[index++]  =20;  intarray[index++]  =88;  intarray[index++]  =19;   intarray[index++]  =35;
        intarray[index++]  =67; intarray[index++]  =17;  intarray[index++]  =78;  intarray[index++]  =16;   intarray[index++]  =93;
        intarray[index++]  =21; intarray[index++]  =69;  intarray[index++]  =57;  intarray[index++]  =62;   intarray[index++]  =28;
        intarray[index++]  =87; intarray[index++]  =52;  intarray[index++]  =94;  intarray[index++]  =15;   intarray[index++]  =82;
        intarray[index++]  =33; intarray[index++]  =75;  intarray[index++]  =48;  intarray[index++]  =4;    intarray[index++]  =2;
        intarray[index++]  =29; intarray[index++]  =66;  intarray[index++]  =39;  intarray[index++]  =90;   intarray[index++]  =96;
        intarray[index++]  =22; intarray[index++]  =49;  intarray[index++]  =56;  intarray[index++]  =3;    intarray[index++]  =50;
        intarray[index++]  =30; intarray[index++]  =51;  intarray[index++]  =79;  intarray[index++]  =80;   intarray[index++]  =92;
        intarray[index++]  =32; intarray[index++]  =70;  intarray[index++]  =63;  intarray[index++]  =5;    intarray[index++]  =6;
        intarray[index++]  =31; intarray[index++]  =53;  intarray[index++]  =7;   intarray[index++]  =97;   intarray[index++]  =81;
        intarray[index++]  =23; intarray[index++]  =27;  intarray[index++]  =71;  intarray[index++]  =26;   intarray[index++]  =44;
        intarray[index++]  =43; intarray[index++]  =72;  intarray[index++]  =8;   intarray[index++]  =91;   intarray[index++]  =14;
        intarray[index++]  =74; intarray[index++]  =46;  intarray[index++]  =64;  intarray[index++]  =73;   intarray[index++]  =54;
        intarray[index++]  =9;  intarray[index++]  =65;  intarray[index++]  =98;  intarray[index++]  =12;   intarray[index++]  =13;
        intarray[index++]  =24; intarray[index++]  =47;  intarray[index++]  =55;  intarray[index++]  =25;   intarray[index++]  =45;
        intarray[index++]  =10; intarray[index++]  =11;  intarray[index++]  =40;  intarray[index++]  =42;   intarray[index++]  =41;

        // The caller receives the fresh array, so writing into it cannot affect any other call's
        // result.
        return  intarray;
    }


}
