/*
 * Gathers standalone helpers: whole-file reads and writes, AWT open and save dialogs, applet
 * parameter parsing with defaults, timestamp strings, string-to-byte conversion, downloads from a
 * URL, a signing call into TPkcs7, and MIME Base64 conversion. Most methods report failure by
 * returning null, false or the caller's default instead of throwing, so callers must check the
 * result. The only instance state is the extension filter. The filtered ShowLoadFile sets it, and
 * its dialog then reads it.
 */
package EvnoTra;

import java.applet.Applet;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;
import java.util.Calendar;

import javax.xml.soap.SOAPBody;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TUtil {
    /**
     * Holds the extension the filtered open dialog accepts. It must be lowercase and include the
     * leading dot, e.g. ".xml", because it is compared with the text from the last dot onward.
     */
    private String filter="";

    public TUtil() 
    {
    }

    /**
     * Sizes the array with available() and fills it with one read call. Any exception, such as a
     * missing file, returns null instead of data.
     */
    public byte[] LoadFile(String fileName)
    {
        byte[] buffer=null;

        try{

            FileInputStream fileInput = new FileInputStream(fileName);

            buffer=new byte[fileInput.available()];
            fileInput.read(buffer, 0, buffer.length);
            fileInput.close();
        }
        catch(Exception ee)
        {
            return null;
        }
        return buffer;
    }

    public String ShowLoadFile(String title,String extencion)
    {
        // Stored in the shared field rather than captured, so the anonymous filter below reads
        // whatever this instance holds when the dialog asks it.
        filter=extencion;

        // Create a frame to own the dialog.
        Frame frame = new Frame();

        // Create an instance of FileDialog.
        FileDialog fileDialog = new FileDialog(frame, title, FileDialog.LOAD);

        // Override the accept method to define the file filter.
        fileDialog.setFilenameFilter(new FilenameFilter() {
            // Keeps names whose text from the last dot on, lowercased, equals the filter. With
            // ".xml", "Data.XML" passes, "a.tar.gz" is compared as ".gz", and a name without a dot
            // is rejected.
            public boolean accept(File dir, String name) 
            { 
                if( name == null )return false;

                int index = name.lastIndexOf(".");

                if( index == -1 ) return false;

                String ext = name.substring( index, name.length());

                if(ext == null) return false; 

                if(!ext.toLowerCase().equals(filter)) return false; 

                return true; 
            }});

          // The dialog is modal, so this blocks until the user picks a file or cancels. The frame
          // serves only as the owner and is disposed once the dialog returns.
          fileDialog.setVisible(true);
          frame.dispose();

          // Cancelling leaves getFile() null, which is reported as null. Otherwise the directory
          // and name are joined with "/".
          if(fileDialog.getFile()==null) return null; 

          return fileDialog.getDirectory() + "/" + fileDialog.getFile();
    }

    /**
     * Shows the same load dialog with no filename filter, so every file is offered.
     */
    public String ShowLoadFile(String title)
    {
        // Create a frame to own the dialog.
        Frame frame = new Frame();

        // Create an instance of FileDialog.
        FileDialog fileDialog = new FileDialog(frame, title, FileDialog.LOAD);

        fileDialog.setVisible(true);
        frame.dispose();

        if(fileDialog.getFile()==null) return null; 

        return fileDialog.getDirectory() + "/" + fileDialog.getFile();
    }

    /**
     * Creates or truncates the file and writes the whole buffer. Try-with-resources closes the
     * stream, and any failure, including a null buffer, returns false.
     */
    public boolean SaveFile(String fileName,byte[] buffer)
    {
        try(FileOutputStream fileOutput = new FileOutputStream(fileName)){
            fileOutput.write(buffer, 0, buffer.length);

        }
        catch(Exception ee)
        {
            return false;
        }
        
        return true;
    }

    /**
     * Works like the unfiltered ShowLoadFile but in SAVE mode. Returns null when the user cancels.
     */
    public String ShowSaveFile(String title)
    {
        // Create a frame to own the dialog.
        Frame frame = new Frame();

        // Create an instance of FileDialog.
        FileDialog fileDialog = new FileDialog(frame, title, FileDialog.SAVE);

        fileDialog.setVisible(true);
        frame.dispose();

        if(fileDialog.getFile()==null) return null; 

        return fileDialog.getDirectory() + "/" + fileDialog.getFile();
    }

    /**
     * Falls back to the default when the parameter is absent or not an integer. "12" gives 12. A
     * missing parameter makes parseInt throw on null, and "abc" fails parsing; both return value.
     */
    public int StrToInt(Applet applet,String name, int value)
    {
        try{
            String strValue=applet.getParameter(name);

            int state=Integer.parseInt(strValue);

            return state;
        }
        catch(Exception ee)
        {
        }
        return value;
    }

    /**
     * Returns the parameter whenever it exists, even an empty string. Only an absent parameter
     * yields the default.
     */
    public String StrToStr(Applet applet,String name, String value)
    {
            String strValue=applet.getParameter(name);

            value=(strValue==null) ? value:strValue;

        return value;
    }

    /**
     * Only an absent parameter keeps the default, through the exception from calling
     * equalsIgnoreCase on null. Any present text other than "true" in any case, such as "yes",
     * gives false.
     */
    public boolean StrToBool(Applet applet,String name,boolean value)
    {
        try{
            String strValue=applet.getParameter(name);

            value=strValue.equalsIgnoreCase("TRUE");
        }
        catch(Exception ee)
        {
        }
        return value;
    }

    /**
     * Returns the text of the first child of the last element named item anywhere in the SOAP
     * body, or "" when no element matches. Exceptions, such as one from an element with no child,
     * propagate to the caller.
     */
    private String GetConstance(SOAPBody body,String item) throws Exception
    {
        NodeList list=body.getElementsByTagName(item);
        String constania="";

        for(int n = 0; n < list.getLength(); n++)
        {
          Node node = list.item(n);
          Node textNode = node.getFirstChild ();

          constania=textNode.getNodeValue();
        }
        return constania;
    }

    public String GetDate()
    {
      // Obtenemos instancia de Calendar
      Calendar calendar = Calendar .getInstance();

      // Obtenemos algunas propiedades
      int year        = calendar.get(Calendar.YEAR);
      // Calendar months count from 0, so a MONTH value of 0 is printed as 01.
      int month       = calendar.get(Calendar.MONTH) + 1;
      int day         = calendar.get(Calendar.DAY_OF_MONTH);
      int hour        = calendar.get(Calendar.HOUR_OF_DAY);
      int minute      = calendar.get(Calendar.MINUTE);
      int second      = calendar.get(Calendar.SECOND);

      // Produces zero-padded local time on a 24-hour clock. Every field has a fixed width, so a
      // four-digit year always gives 19 characters.
      String strDate=String.format("%04d-%02d-%02d %02d:%02d:%02d",year,month,day,hour, minute, second);

      return strDate;
    }

    public String GetToken()
    {
      // Obtenemos instancia de Calendar
      Calendar calendar = Calendar .getInstance();

      // Milliseconds since the epoch as decimal text, so two calls in the same millisecond return
      // the same token.
      String strDate=""+calendar.getTimeInMillis();

      return strDate;
    }

    public String GetDateZ()
    {
      // Obtenemos instancia de Calendar
      Calendar calendar = Calendar .getInstance();

      // Obtenemos algunas propiedades
      int year        = calendar.get(Calendar.YEAR);
      int month       = calendar.get(Calendar.MONTH) + 1;
      int day         = calendar.get(Calendar.DAY_OF_MONTH);
      int hour        = calendar.get(Calendar.HOUR_OF_DAY);
      int minute      = calendar.get(Calendar.MINUTE);
      int second      = calendar.get(Calendar.SECOND);

      // Packs the same fields as GetDate with no separators and appends a literal Z. The fields
      // come from the default time zone and are not converted to UTC.
      String strDate=String.format("%04d%02d%02d%02d%02d%02dZ",year,month,day,hour,minute,second);

      return strDate;
    }

    /**
     * Any coded value other than 0 or 1 returns null. A null str also returns null, because the
     * exception it causes is swallowed.
     */
    public byte[] GetData(String str,int coded)
    {
      byte[] buffer=null;

      try{
        // 0: platform default charset, 1: UTF-8
        if(coded==0)buffer=str.getBytes();
        else
          if(coded==1)buffer=str.getBytes("utf-8");
          else buffer=null;
      }
      catch(Exception ee)
      {
      }
      return buffer;
    }

    /**
     * Copies the response body into memory in chunks of up to 1000 bytes until read reports no
     * more data. Any failure, such as a malformed URL or an unreachable host, returns null.
     */
    public byte[] GetFileByURL(String urlPath)
    {
        byte[] buffer=null;

        try
        {
            URL url;
            
            url = new URL(urlPath);
            
            URLConnection connection = url.openConnection();
            ByteArrayOutputStream memory=new ByteArrayOutputStream();
            InputStream inputStream=connection.getInputStream();
            int size=0;
            byte local[]=new byte[1000];

            while(true)
            {
                size=inputStream.read(local);

                // read returns -1 at end of stream, and a count of zero also ends the loop.
                if(size<=0)break;

                memory.write(local,0,size);
            }
            buffer=memory.toByteArray();
        }
        catch(Exception ee)
        {
            ee.toString();
        }
       return buffer;
    }

    /**
     * mechanic 1 signs with the PFX bytes and password. Any other value uses the commonName
     * overload, and pfx and password are then ignored. The result is whatever TPkcs7.CreateSign
     * returns.
     */
    public byte[] SignPkcsBuffer(int mechanic,byte[] buffer,byte[] pfx,String password,String commonName)
    {
        byte[] sign=null;

        TPkcs7 pkcs7=new TPkcs7();

        if(mechanic==1) sign=pkcs7.CreateSign(buffer,pfx,password,(byte) 2,".",".",0);
        else sign=pkcs7.CreateSign(buffer,commonName,(byte) 2,".",".",0);

        return sign;
    }

    /**
     * The MIME encoder breaks its output into lines of 76 characters separated by CRLF. A null
     * array throws.
     */
    public String Bin2Base64(byte[] binary)
    {
        String base64=Base64.getMimeEncoder().encodeToString(binary);

        return base64;
    }

    /**
     * The MIME decoder skips characters outside the Base64 alphabet, including those line breaks,
     * so it reads Bin2Base64 output back. Invalid padding or a null string returns null.
     */
    public byte[] Base642Bin(String base64)
    {
        byte[] binary=null;

        try{

            binary=Base64.getMimeDecoder().decode(base64);
        }
        catch(Exception ee)
        {
        }
        return binary;
    }
}
