package com.ralnetia.services.html;

import java.io.FileWriter;
import java.io.IOException;

public class Utils {
    // writes the string into the named file
    public static void FileFromString(String s, String fileName) throws IOException {
        FileWriter fw = new FileWriter(fileName);
        fw.write(s);
        fw.close();
    }
}
