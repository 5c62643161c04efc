package com.pelsazo.zzbplus.util;

import com.pelsazo.ds.util.PinYin;

import java.util.ArrayList;

/**
 * Splits text into tokens: one PINYIN token per Chinese character (target = its pinyin in upper
 * case), and runs of other characters as LATIN (ASCII) or UNKNOWN tokens whose target is the text
 * itself. White space separates tokens and is dropped.
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin instance = new HanziToPinyin();

    public static HanziToPinyin getInstance() {
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) return tokens;
        StringBuilder run = new StringBuilder();
        int runType = Token.LATIN;
        for (char c : input.toCharArray()) {
            String py = PinYin.getQuanPin(String.valueOf(c));
            int type = !py.equals(String.valueOf(c)) ? Token.PINYIN : c < 128 ? Token.LATIN : Token.UNKNOWN;
            if (type != runType || type == Token.PINYIN || Character.isWhitespace(c)) {
                addRun(tokens, run, runType);
            }
            if (type == Token.PINYIN) {
                tokens.add(new Token(type, String.valueOf(c), py.toUpperCase()));
            } else if (!Character.isWhitespace(c)) {
                run.append(c);
                runType = type;
            }
        }
        addRun(tokens, run, runType);
        return tokens;
    }

    private static void addRun(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            tokens.add(new Token(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }
}
