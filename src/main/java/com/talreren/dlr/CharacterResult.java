/*
 * Holds the result for one recognized character position: three characters tagged H, M and L, a
 * confidence for each, and the Quadrilateral where it was found. All state sits in plain fields,
 * set either one at a time through setters or all at once by the full constructor, and read back
 * through getters.
 */
package com.talreren.dlr;

import com.talreren.core.basic_structures.Quadrilateral;

public class CharacterResult {

    private char characterH;
    private char characterM;
    private char characterL;
    /**
     * Confidences are plain ints with no range check in this class. They stay 0 unless set.
     */
    private int characterHConfidence;
    private int characterMConfidence;
    private int characterLConfidence;
    /**
     * Stays null until the full constructor or setLocation assigns it.
     */
    private Quadrilateral location;

    public char getCharacterH() {
        return characterH;
    }

    public int getCharacterHConfidence() {
        return characterHConfidence;
    }

    public char getCharacterL() {
        return characterL;
    }

    public int getCharacterLConfidence() {
        return characterLConfidence;
    }

    public char getCharacterM() {
        return characterM;
    }

    public int getCharacterMConfidence() {
        return characterMConfidence;
    }

    public Quadrilateral getLocation() {
        return location;
    }

    public void setCharacterH(char characterH) {
        this.characterH = characterH;
    }

    public void setCharacterHConfidence(int characterHConfidence) {
        this.characterHConfidence = characterHConfidence;
    }

    public void setCharacterL(char characterL) {
        this.characterL = characterL;
    }

    public void setCharacterLConfidence(int characterLConfidence) {
        this.characterLConfidence = characterLConfidence;
    }

    public void setCharacterM(char characterM) {
        this.characterM = characterM;
    }

    public void setCharacterMConfidence(int characterMConfidence) {
        this.characterMConfidence = characterMConfidence;
    }

    /**
     * Stores the given reference as is, so if that Quadrilateral is changed later, getLocation
     * returns the changed object.
     */
    public void setLocation(Quadrilateral location) {
        this.location = location;
    }

    /**
     * constructor
     */
    public CharacterResult() {
    }
    /**
     * constructor
     * @param characterH high level character
     * @param characterM medium level character
     * @param characterL low level character
     * @param characterHConfidence high level character confidence
     * @param characterMConfidence medium level character confidence
     * @param characterLConfidence low level character confidence
     * @param location location of the character
     */
    public CharacterResult(char characterH, char characterM, char characterL, int characterHConfidence, int characterMConfidence, int characterLConfidence, Quadrilateral location) {
        // Arguments come as three characters followed by three confidences, each group in H, M, L
        // order, rather than as character and confidence pairs. Nothing is validated, and null is
        // accepted for location.
        this.characterH = characterH;
        this.characterM = characterM;
        this.characterL = characterL;
        this.characterHConfidence = characterHConfidence;
        this.characterMConfidence = characterMConfidence;
        this.characterLConfidence = characterLConfidence;
        this.location = location;
    }
}
