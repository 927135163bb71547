/*
 * Plain data holder filled from both database helpers, where the constructor used decides which
 * fields are set. It serves as a word entry with definition, as a saved user setting with star and
 * balad, or as a lesson entry with idLess and lessName.
 */
package com.jalnotia.flashcard504.db;

import java.io.Serializable;

public class Word implements Serializable {


    /**
     * star is an int here but text in SaveSetting's table; getAllData2 converts it with
     * Integer.parseInt.
     */
    private int id,star;
    private String lesson;
    private String vocab;
    private String def,balad;
    String lessName;
    int idLess;

    /**
     * Used by SaveSetting.getAllData2; vocab, def and lessName stay null and idLess stays 0.
     */
    public Word(int i,int star,String b,String les){
        id=i;
        this.star=star;
        balad=b;
        this.lesson =les;
    }

    /**
     * Used by getAllWord; star stays 0 and balad stays null.
     */
    public Word(int i,String les,String v,String d){
        id=i;
        this.lesson =les;
        def=d;
        vocab=v;
    }

    /**
     * Used by getAllLesson; id and star stay 0 and the word fields stay null.
     */
    public Word(int idLess,String lessName){
        this.idLess=idLess;
        this.lessName=lessName;
    }


    public Word(){

    }

    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id=id;
    }

    public String getlesson(){
        return lesson;
    }

    public void setlesson(String lesson){
        this.lesson=lesson;
    }



    public int getstar(){
        return star;
    }

    public void setstar(int star){
        this.star=star;
    }

    public String getDef(){
        return def;
    }

    public void setDef(String def){
        this.def=def;
    }

    public String getBalad(){
        return balad;
    }

    public void setBalad(String balad){
        this.balad=balad;
    }

    public String getLessName(){
        return lessName;
    }

    public void setLessName(String lessName){
        this.lessName=lessName;
    }

    public int getIdLess(){
        return idLess;
    }

    public void setIdLess(int idLess){
        this.idLess=idLess;
    }

    public String getvocab(){
        return vocab;
    }

    public void setvocab(String vocab){
        this.vocab=vocab;
    }


    /**
     * Returns null instead of a description, so String.valueOf on a Word gives the text "null".
     */
    @Override
    public String toString() {
        return null;
    }
}
