package com.movie.vod.jiexi;

public class UrlParser2 {
    public static String extractUrl(String input) {
        int len = input.length();
        int start = input.lastIndexOf("http");
        int end = input.lastIndexOf("&url");
        return input.substring(start, end < start ? len : end);
    }

    public static String trimToHttp(String input) {
        int len = input.length();
        if (input.indexOf("=http") == -1 && input.indexOf("=https") == -1 && input.indexOf("=https%3A%2F") == -1 && input.indexOf("=http%3A%2F") == -1) {
            return input;
        } else {
            return input.substring(input.lastIndexOf("=http") + 1, len);
        }

    }
}
