package com.ralnetia.api.session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helper utilities to compress and uncompress data with GZIP.
 */
public class CompressionUtils {

    //
    // Internal Constants
    //
    private static final int BUFFER_SIZE = 65536; // 64 KB

    //
    // Public Static Methods (compress)
    //

    /**
     * Compresses a byte array.
     * @param data Byte array.
     * @return Compressed byte array.
     * @throws IOException
     */
    public static byte[] compress(byte[] data) throws IOException {
        // Null input gives null, not an exception. An empty array still gives a non-empty result,
        // because GZIP always writes a header and trailer.
        byte[] result = null;
        if(data != null) {
            try(InputStream in = new ByteArrayInputStream(data)) {
                result = compress(in);
            }
        }
        return result;
    }

    /**
     * Compresses a string.
     * @param data String.
     * @return Compressed byte array.
     * @throws IOException
     */
    public static byte[] compress(String data) throws IOException {
        if(data == null) {
            return null;
        }
        // getBytes uses the platform default charset, so uncompressToString gets the same text
        // back only under the same default.
        return compress(data.getBytes());
    }

    /**
     * Compresses a file.
     * @param file File to compress.
     * @return Compressed byte array.
     * @throws IOException
     */
    public static byte[] compress(File file) throws IOException {
        byte[] result = null;
        // A missing file returns null instead of throwing.
        if(file != null && file.exists()) {
            try(InputStream in = new FileInputStream(file)) {
                result = compress(in);
            }
        }
        return result;
    }

    //
    // Public Static Methods (compress ToFile)
    //

    public static void compressToFile(byte[] data, File targetFile) throws IOException {
        // Null arguments return without creating or touching the target file.
        if(data == null || targetFile == null) {
            return;
        }
        try(InputStream in = new ByteArrayInputStream(data)) {
            compress(in, targetFile);
        }
    }

    public static void compressToFile(String data, File targetFile) throws IOException {
        if(data == null || targetFile == null) {
            return;
        }
        compressToFile(data.getBytes(), targetFile);
    }

    public static void compressToFile(File sourceFile, File targetFile) throws IOException {
        if(sourceFile == null || !sourceFile.exists() || targetFile == null) {
            return;
        }
        try(InputStream in = new FileInputStream(sourceFile)) {
            compress(in, targetFile);
        }
    }

    //
    // Public Static Methods (compress InputStream)
    //

    /**
     * Compresses data in the input stream.
     * @param in InputStream with data to compress.
     * @return Compressed byte array.
     * @throws IOException
     */
    public static byte[] compress(InputStream in) throws IOException {
        byte[] result = null;
        if(in != null) {
            // Compress 'in' --> 'out'.
            try(ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                compress(in, out);
                // toByteArray must come after compress returns, because the GZIP trailer is
                // written only when the inner GZIP stream closes.
                result = out.toByteArray();
            }
        }
        return result;
    }

    public static void compress(InputStream in, File targetFile) throws IOException {
        if(in == null || targetFile == null) {
            return;
        }
        // The target is created or truncated before any data is read, so an input that fails
        // leaves an empty or partial file. The caller still owns in and must close it.
        try(OutputStream out = new FileOutputStream(targetFile)) {
            compress(in, out);
        }
    }

    public static void compress(InputStream in, OutputStream out) throws IOException {
        if(in == null || out == null) {
            return;
        }
        // Closing zipOut finishes the GZIP stream, which writes the trailer, and also closes out,
        // so callers cannot write to out afterwards. in is left open.
        try(GZIPOutputStream zipOut = new GZIPOutputStream(out)) {
            byte[] buff = new byte[BUFFER_SIZE];
            int len;
            while((len = in.read(buff)) != -1) {
                zipOut.write(buff, 0, len);
            }
            zipOut.flush();
        }
    }


    //
    // Public Static Methods (uncompress)
    //

    /**
     * Uncompresses a byte array.
     * @param data Compressed byte array.
     * @return Uncompressed byte array.
     * @throws IOException
     */
    public static byte[] uncompress(byte[] data) throws IOException {
        byte[] result = null;
        if(data != null) {
            try(InputStream in = new ByteArrayInputStream(data)) {
                result = uncompress(in);
            }
        }
        return result;
    }

    /**
     * Uncompresses a byte array into a string.
     * @param data Compressed byte array.
     * @return String.
     * @throws IOException
     */
    public static String uncompressToString(byte[] data) throws IOException {
        // Decodes with the platform default charset. Null data reaches new String(null), which
        // throws NullPointerException.
        return new String(uncompress(data));
    }

    /**
     * Uncompresses a byte array into a file.
     *
     * @param data Compressed byte array.
     * @param toFile Output file.
     * @throws IOException
     */
    public static void uncompress(byte[] data, File toFile) throws IOException {
        // A null toFile makes the delegate return without writing anything.
        if(data != null) {
            try(InputStream in = new ByteArrayInputStream(data)) {
                uncompress(in, toFile);
            }
        }
    }

    /**
     * Uncompresses a file.
     * @param file File to uncompress.
     * @return Uncompressed byte array.
     * @throws IOException
     */
    public static byte[] uncompress(File file) throws IOException {
        byte[] result = null;
        if(file != null && file.exists()) {
            try(InputStream in = new FileInputStream(file)) {
                result = uncompress(in);
            }
        }
        return result;
    }

    public static void uncompress(File sourceFile, File targetFile) throws IOException {
        if((sourceFile == null) || (!sourceFile.exists()) || (targetFile == null)) {
            return;
        }
        try(InputStream in = new FileInputStream(sourceFile)) {
            uncompress(in, targetFile);
        }
    }

    //
    // Public Static Methods (uncompress InputStream)
    //

    /**
     * Uncompresses data in the input stream.
     * @param in InputStream with data to uncompress.
     * @return Uncompressed byte array.
     * @throws IOException
     */
    public static byte[] uncompress(InputStream in) throws IOException {
        byte[] result = null;
        if(in != null) {
            // Uncompress 'in' --> 'out'.
            try(ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                uncompress(in, out);
                result = out.toByteArray();
            }
        }
        return result;
    }

    public static void uncompress(InputStream in, File targetFile) throws IOException {
        if(in == null || targetFile == null) {
            return;
        }
        // The target is truncated before the source is checked, so input that is not GZIP leaves
        // an empty file.
        try(OutputStream out = new FileOutputStream(targetFile)) {
            uncompress(in, out);
        }
    }

    /**
     * Uncompresses data in the input stream to the output stream.
     * The output stream can be any type of output stream such as
     * a file stream or network socket.
     * @param in InputStream with data to uncompress.
     * @param out OutputStream for uncompressed data.
     * @throws IOException
     */
    public static void uncompress(InputStream in, OutputStream out) throws IOException {
        if(in == null || out == null) {
            return;
        }
        // The constructor reads the GZIP header at once. Input that is not GZIP fails with
        // ZipException, and empty input fails with EOFException. Closing zipIn also closes in,
        // while out stays open for the caller.
        try(GZIPInputStream zipIn = new GZIPInputStream(in)) {
            byte[] buff = new byte[BUFFER_SIZE];
            int len;
            while((len = zipIn.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
        }
    }
}
