package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whole-stream readers that share one lazily created 8192-byte buffer; each read loop locks that
 * buffer so concurrent callers do not overwrite each other's chunks.
 */
public class StreamUtil {
  private static byte[] sharedBuffer;
  public static byte[] readBytes(InputStream is) throws IOException {
    ByteArrayOutputStream byteout = new ByteArrayOutputStream();
    byte[] buffer = getBuffer();
    InputStream in = is;
    int sizeRead = 0;
    
    // Read the whole stream through the shared buffer into byteout
    synchronized (buffer) {
      while (sizeRead != -1){
        sizeRead = in.read(buffer);
        if (sizeRead != -1){
          byteout.write(buffer, 0, sizeRead);
        }
      }
    }
    
    byte[] b = byteout.toByteArray();
    byteout.close();
    return b;
  }


  
  
  /**
   * The whole stream is decoded to text at once with the platform default charset, so a
   * multi-byte character split across two reads comes out whole.
   */
  public static String readString(InputStream is) throws IOException {
    byte[] buffer = getBuffer();
    InputStream in = is;
    int sizeRead = 0;
    StringBuffer allData = new StringBuffer("");
    ByteArrayOutputStream currentByteout = new ByteArrayOutputStream();
    // Read the whole stream through the shared buffer, then convert it to text
    synchronized (buffer) {
      while (sizeRead != -1){
        sizeRead = in.read(buffer);
        if (sizeRead != -1){
          currentByteout.write(buffer, 0, sizeRead);
        }
      }
    }
    allData.append(currentByteout.toString());
    currentByteout.close();
    
    return allData.toString();
  }


  /**
   * Lazy creation is not synchronized; two first callers may each get a different buffer, which
   * stays correct because each still locks the array it uses.
   */
  private static byte[] getBuffer() {
    if (sharedBuffer == null){
      sharedBuffer = new byte[8192];
    }
    return sharedBuffer;
  }
}
