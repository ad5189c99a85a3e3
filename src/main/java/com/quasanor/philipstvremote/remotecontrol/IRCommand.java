/*
 * Holds an IR carrier frequency and pulse pattern, either given directly or built by hex2ir from a
 * space-separated string of hex words; the result is a new IRCommand, and this instance's fields
 * are overwritten too.
 */
package com.quasanor.philipstvremote.remotecontrol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IRCommand {
    private String mButtonIR ;
    private int mFreq ;
    private int[] mPattern ;
    private IRCommand mSendCode ;

    public IRCommand(int freq, int[] Pattern) {
        this.mFreq = freq;
        this.mPattern = Pattern;
    }
    public IRCommand(String values) {
        this.mButtonIR = values;
    }

    // Converts a space-separated hex code into a carrier frequency and a pulse pattern
    public IRCommand hex2ir(){
        // Word layout: the first word is dropped, the second is the hex frequency word, the next
        // two are dropped, and every remaining word is a hex pulse count; a string with fewer than
        // four words fails on these removals.
        List<String> liststring = new ArrayList<String>(Arrays.asList(mButtonIR.split(" ")));
        liststring.remove(0);
        mFreq = Integer.parseInt(liststring.remove(0), 16);
        liststring.remove(0);
        liststring.remove(0);
        // Example: frequency word 006D is 109, d = 109 * 0.241246 = 26.2958, and 1000000 / 26.2958
        // = 38028.9 truncates to r = 38028.
        double d = mFreq;
        d *= 0.241246;
        int r = (int) (1000000/d);
        mFreq = r;
        // Both operands are int, so this is integer division: 1000000 / 38028 gives 26, and a
        // count of 0010 (16) becomes 16 * 26 = 416.
        d=1000000/r;
        mPattern = new int[liststring.size()];
        for (int i = 0; i < liststring.size(); i++) {
            int number = Integer.parseInt(liststring.get(i),16);
            mPattern[i] =number*(int)d;}
        mSendCode = new IRCommand(r, mPattern);
        return mSendCode;
    }

    public int getmFreq() {
        return mFreq;
    }

    public int[] getmPattern() {
        return mPattern;
    }
}
