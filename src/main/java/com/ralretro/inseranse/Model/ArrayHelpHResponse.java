/*
 * Carries one help history row with two text fields, which Gson reads from the JSON keys Q and A
 * exactly.
 */
package com.ralretro.inseranse.Model;

public class ArrayHelpHResponse {

    private String Q;
    private String A;


    public String getA() {
        return A;
    }

    public String getQ() {
        return Q;
    }


    public void setA(String answer) {
        A = answer;
    }

    public void setQ(String question) {
        Q = question;
    }

}
