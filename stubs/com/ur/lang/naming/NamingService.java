// Stand-in for PolyScope's naming service: the names in use, starting with URScript's keywords.
package com.ur.lang.naming;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public class NamingService {

    private final Set<String> namesInUse = new HashSet<>(Arrays.asList("and", "break", "continue", "def", "elif",
            "else", "end", "False", "for", "global", "halt", "if", "in", "local", "not", "or", "pass", "return",
            "run", "sec", "thread", "True", "while", "xor"));

    public synchronized boolean isReservedName(String name) {
        return namesInUse.contains(name);
    }

    public synchronized String makeUniqueName(Class<?> type, String name) {
        int n = 1;
        while (namesInUse.contains(name + "_" + n)) {
            n++;
        }
        namesInUse.add(name + "_" + n);
        return name + "_" + n;
    }

    public String toVariableName(String name) {
        return name.replaceAll("[^A-Za-z0-9_]", "_");
    }
}
