/*
 * Swing file filter that shows every directory and any file whose extension matches an entry in a
 * comma-separated list.
 */
package EvnoTra;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class TxTFilter extends FileFilter
{
    private String[] txt=null;
    private String Descrip="";

    public TxTFilter(String extencion,String descrip)
    {
        // Entries are kept exactly as split, so they must be lowercase with no dots or spaces, as
        // in "pdf,xml".
        txt=extencion.split(",");
        Descrip=descrip;
    }

    //Aceptamos solo los directorios y los archivos con alguna de las extensiones configuradas
    public boolean accept(File f)
    {
        if (f.isDirectory())
        {
                return true;
        }
        else
        {
            String filename = f.getName();

            int index = filename.lastIndexOf('.');

            // index > 0 rejects names whose last dot is the first character, such as ".env", and
            // the upper bound rejects a trailing dot. "Report.PDF" yields "pdf".
            if(index > 0 && index < filename.length()-1)
            {
                String extension = filename.substring(index+1).toLowerCase();

                for(int n=0;n<txt.length;n++ )
                {
                    if (txt[n].equals(extension))
                    {
                       return true;
                    }
                }
            }
            return false;
        }
    }

    //Descripcion del tipo de archivos que mostramos
    public String getDescription()
    {
      return this.Descrip;
    }
}
