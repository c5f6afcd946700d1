/*
 * An applet that identifies a signer and then signs text or files. The signer is identified either
 * by a certificate and private-key file pair, or by a certificate chosen from a certificate store.
 * The certificate is then checked for expiry, allowed issuer, an OCSP query through a web service,
 * RFC and CURP. Each signature is sent to the same web service for validation. init reads the
 * applet parameters and adds every card to PanelCenter under a CardLayout, and button handlers
 * switch between the cards. Identification (OnContinueLoginFiles or OnContinueLoginContext) must
 * succeed and pass VerifyCertificate, which stores Mechanic, before OnBufferSign or OnFileSign can
 * sign with Pfx/Password or CommonNameSelected. Outcomes are left in the public fields State,
 * Descript, Base64Sign and related fields.
 */
package EvnoTra;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.Timer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class EvnoTra_2 extends Applet{

    /**
     * Shows one named card at a time inside PanelCenter; the names used are "Select",
     * "IdentifyFile", "IdentifyContent", "SignBuffer", "SignFile", "SignFiles" and "Result".
     */
    private CardLayout CardLayout = null;
    private TPanel PanelCenter = null;
    private Timer Timer=null;
    private TextField TCertificate=null;
    private TextField TPrivate=null;
    private TextField TPassword=null;
    private Checkbox TOption1=null;
    private Checkbox TOption2=null;
    private List TContentCertificates=null;
    private TextArea TChaing=null;
    private TextField TFile=null;
    private TLabel TWaiting=null;
    private Button BOkFiles=null;
    private Button BOkContext=null;
    private TextField TFileArray[]=null;
    /**
     * Index-aligned with TFileArray; filters[I] limits the chooser opened by the button of row I.
     */
    private TxTFilter filters[]=null;
    /**
     * Built in init only when ModeChaing is 4, from Chaing split on ':', and used by OnFileSearch.
     */
    private TxTFilter filter=null;
    /**
     * PKCS#12 bundle made from the .cer and .key files by OnContinueLoginFiles; every file-based
     * signing call passes it together with Password.
     */
    private byte Pfx[]=null;
    /**
     * Holds the password the Pfx bundle was built with, not the one the user typed; it is assigned
     * when the bundle is made.
     */
    private String Password="";
    /**
     * Store entry picked in the IdentifyContent list; used for signing whenever Mechanic is not 1.
     */
    private String CommonNameSelected="";
    /**
     * Stays -1 until VerifyCertificate passes every check with DoSign true, then becomes 1 (key
     * files) or 2 (certificate store).
     */
    private int Mechanic=-1;
    private String AppName="Firma Digital";
    private boolean Debug=false;
    private String Entidad="";
    private String Operacion="";
    private String Login="";
    private String Secret="";
    private String URL="";
    private String RFC="";
    private String Curp="";
    /**
     * 0 builds the selection card and both identification cards; 1 builds only the file card and 2
     * only the store card. Since CardLayout first shows the first card added, Mode 1 or 2 opens
     * straight on its identification card.
     */
    private int    Mode=0;
    private boolean ValidateRfc=true;
    private boolean ValidateCurp=true;
    private boolean DoSign=true;
    /**
     * Chooses what is signed once verification passes. 0 and 1 sign Chaing at once as text or
     * file. 2 and 3 prefill the text or file card, 4 and 5 show an empty file card, 6 and 7 sign a
     * local file or a URL at once, and 8 shows the multi-file card.
     */
    private int ModeChaing=0;
    /**
     * Passed with Chaing to TUtil.GetData to turn the text into the bytes that are signed; the
     * default read in init is 1.
     */
    private int Coded=0;
    /**
     * Depending on ModeChaing this holds the text to sign, a file path, a URL, an
     * "extensions:description" filter, or a '|' separated list of type/value pairs.
     */
    private String Chaing="";
    /**
     * Passed unchanged to every validation call of the web service; the default read in init is 1.
     */
    private int RequestTs=1;
    /**
     * Allowed issuer common names; null skips the issuer check in VerifyCertificate.
     */
    private String Acs[]=null;
    // Valores al finalizar - valores para información de usuario
    public String Base64Certificate="";
    /**
     * 0 means success. Negative values are set here: -10 to -14 input, -32 expired, -33 web
     * service, -34 RFC, -35 CURP, -40 issuer, -64 signing, -86 file. Any other nonzero value comes
     * from the first element of a service reply.
     */
    public int    State=0;
    public String Descript="";
    public String MsgOk="";
    public String Base64Sign="";
    /**
     * TimeStamping and StateTs come from the fourth and third reply elements after a successful
     * validation; each keeps its old value if that element is missing or not numeric.
     */
    public String TimeStamping="";
    /**
     * Third element of the OCSP query reply; reset to empty before each query.
     */
    public String OcspResponse="";
    public int StateTs=0;
    // Otros valores
    public String[] Base64Signs=null;
    // **** Interface gráfica

    //=========================================
    // Opción de cnsumo
    private Panel CreateSelect() {
        // Both checkboxes share one group, so they act as radio buttons with the first one
        // preselected; OnSelect reads TOption1 to pick the next card.
        CheckboxGroup Select=new CheckboxGroup();
        TPanel PanelOption=new TPanel(new BorderLayout()," ");
        PanelOption.add("North",TOption1=new Checkbox("Firma Electrónica Avanzada expedida por el Servicio de Administración Tributaria (FIEL).",Select,true));
        PanelOption.add("Center",TOption2=new Checkbox("Firma Electrónica Avanzada expedida por la Secretaría de Economía",Select,false));
        Button BContinueLogin=new Button(" Continuar ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BContinueLogin);
        Panel PanelCert=new Panel(new BorderLayout());
        PanelCert.add("North",new TLabel("Favor de elegir el tipo de firma\nelectrónica que será ocupada:\n"));
        PanelCert.add("Center",PanelOption);
        PanelCert.add("South",PanelButtons);
        //-----Events
        BContinueLogin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnSelect(e);
                }
            });
        // The outer Panel uses the default FlowLayout, so the inner panel keeps its preferred size
        // instead of stretching over the whole card.
        Panel PanelInicialOut=new Panel();
        PanelInicialOut.add(PanelCert);
        return PanelInicialOut;
    }

    // De certificados por archivo
    private Panel CreateIdentifyFile(String Title) {
        // Builds the "IdentifyFile" card and assigns TCertificate, TPrivate, TPassword and
        // BOkFiles, which OnContinueLoginFiles and VerifyCertificate read later.
        Button BCertificateSearch=new Button("...");
        Panel PCerInt=new Panel(new FlowLayout(FlowLayout.LEFT));
        PCerInt.add(TCertificate=new TextField("",60));
        PCerInt.add(BCertificateSearch);
        Panel PCer=new Panel(new BorderLayout());
        PCer.add("North",new TLabel("Oprima el  botón '...' para seleccionar la ubicación y el nombre del archivo de\nsu certificado digital con terminación '.cer'"));
        PCer.add("Center",PCerInt);
        Button BPrivateSearch=new Button("...");
        Panel PPrivInt=new Panel(new FlowLayout(FlowLayout.LEFT));
        PPrivInt.add(TPrivate=new TextField("",60));
        PPrivInt.add(BPrivateSearch);
        Panel PPriv=new Panel(new BorderLayout());
        PPriv.add("North",new TLabel("\nOprima el  botón '...' para seleccionar la ubicación y el nombre del archivo de\nsu llave privada con terminación '.key'"));
        PPriv.add("Center",PPrivInt);
        Panel PPasInt=new Panel(new FlowLayout(FlowLayout.LEFT));
        PPasInt.add(TPassword=new TextField("",30));
        Panel PPas=new Panel(new BorderLayout());
        PPas.add("North",new TLabel("\nProporcione la clave de acceso a su llave privada"));
        PPas.add("Center",PPasInt);
        // Masks the typed key password with asterisks.
        TPassword.setEchoChar('*');
        TPanel PanelCertOut=new TPanel(new BorderLayout(),"Para firmar el contrato debe aplicar su firma electrónica avanzada");
        PanelCertOut.add("North",PCer);
        PanelCertOut.add("Center",PPriv);
        PanelCertOut.add("South",PPas);
        Button BBackContent=new Button(" Regresar ");
        BOkFiles=new Button(" Identificarse ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BBackContent);
        PanelButtons.add(BOkFiles);
        Panel PanelFi=new Panel(new BorderLayout());
        PanelFi.add("North",new TLabel(Title));
        PanelFi.add("Center",PanelCertOut);
        PanelFi.add("South",PanelButtons);
        //-----Events
        BCertificateSearch.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {
            OnCertificateSearch(e);
        }});
        BPrivateSearch.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {
            OnPrivateSearch(e);
        }});
        BOkFiles.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnContinueLoginFiles(e);
                }
            });
        BBackContent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnBackSelect(e);
                }
            });
        Panel PanelInicialOut=new Panel();
        PanelInicialOut.add(PanelFi);
        // Desactivación de Escape
        if(Mode==1) BBackContent.setVisible(false);
        return PanelInicialOut;
    }

    // De certificados por el navegador
    private Panel CreateIdentifyContent(String Title) {
        // Builds the "IdentifyContent" card and assigns BOkContext and TContentCertificates for
        // OnContinueLoginContext.
        Button BBackContent=new Button(" Regresar ");
        BOkContext=new Button(" Identificarse ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BBackContent);
        PanelButtons.add(BOkContext);
        BOkContext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnContinueLoginContext(e);
                }
            });
        BBackContent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnBackSelect(e);
                }
            });
        Panel PanelOut=new Panel(new BorderLayout());
        PanelOut.add("North",new TLabel(Title+"\nInformación de Firmantes disponibles"));
        TContentCertificates=new List();
        PanelOut.add("Center",TContentCertificates);
        PanelOut.add("South",PanelButtons);
        // Desactivación de Escape
        if(Mode==2) BBackContent.setVisible(false);
        // Load Container
        TContentCertificates.removeAll();
        // The list is filled once, while init builds the cards, from the TCrypto.MY store; a null
        // result leaves it empty and OnContinueLoginContext then reports -14.
        TCrypto Crypto=new TCrypto();
        String Items[]=Crypto.GetCertificates(TCrypto.MY);
        if(Items!=null) {
            for(int I=0;I< Items.length;I++) {
                TContentCertificates.add(Items[I]);
            }
        }
        return PanelOut;
    }

    // Firma de cadena
    private Panel CreateSignBuffer() {
        // Builds the "SignBuffer" card; the button calls OnBufferSign with a real event, which
        // makes it read TChaing back into Chaing.
        Button BContinueSign=new Button(" Firmar Digitalmente ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BContinueSign);
        Panel PanelAss=new Panel(new FlowLayout(FlowLayout.LEFT));
        PanelAss.add(TChaing=new TextArea("",10,50));
        Panel PanelExt=new Panel(new BorderLayout());
        PanelExt.add("North",new TLabel("\nFirma de documento\n\nLa información presentada será firmada digitalmente"));
        PanelExt.add("Center",PanelAss);
        PanelExt.add("South",PanelButtons);
        BContinueSign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnBufferSign(e);
                }
            });
        Panel PanelInicialOut=new Panel();
        PanelInicialOut.add(PanelExt);
        return PanelInicialOut;
    }

    // Firma de Archivo
    private Panel CreateSignFile() {
        // Builds the "SignFile" card; the button passes a real event, so OnFileSign reads TFile
        // into Chaing before signing.
        Button BContinueSign=new Button(" Firmar Digitalmente ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BContinueSign);
        Button BSearch=new Button("...");
        Panel PanelAss=new Panel(new FlowLayout(FlowLayout.LEFT));
        PanelAss.add(TFile=new TextField("",50));
        PanelAss.add(BSearch);
        Panel PanelExt=new Panel(new BorderLayout());
        PanelExt.add("North",new TLabel("\nFirma de documento\n\nOprima el  botón '...' para seleccionar la ubicación y el nombre del documento a firmar"));
        PanelExt.add("Center",PanelAss);
        PanelExt.add("South",PanelButtons);
        BSearch.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {
            OnFileSearch(e);
        }});

        BContinueSign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnFileSign(e);
                }
            });
        Panel PanelInicialOut=new Panel();
        PanelInicialOut.add(PanelExt);
        return PanelInicialOut;
    }

    // Firma de varios Archivo
    private Panel CreateSignFiles(int Nfiles) {
        // One grid row per file. With Nfiles 0 (any ModeChaing other than 8) the loop is skipped
        // and the card holds only the sign button.
        Panel PanelRcInt=new Panel(new GridLayout(Nfiles,1));
        for(int I=0;I< Nfiles;I++) {
            Button BSearch=new Button("...");
            // The button name carries its row index as text; for example the third button is named
            // "2", and its listener fills TFileArray[2] using filters[2].
            BSearch.setName(""+I);
            Panel PanelAss=new Panel(new FlowLayout(FlowLayout.LEFT));
            PanelAss.add(TFileArray[I]);
            PanelAss.add(BSearch);
            Panel PanelExt=new Panel(new BorderLayout());
            PanelExt.add("North",new TLabel("Oprima el  botón '...' para seleccionar la ubicación y el nombre del documento a firmar"));
            PanelExt.add("Center",PanelAss);
            PanelRcInt.add(PanelExt);
            // El nombre del botón indica el índice del archivo
            BSearch.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {
                    Object Source=e.getSource();
                    String Name=((Button)Source).getName();
                    int Rc=Integer.parseInt(Name);
                    JFileChooser jfe=new JFileChooser();
                    // Turning off the accept-all filter leaves that row's own filter as the only
                    // choice in the dialog.
                    jfe.setAcceptAllFileFilterUsed(false);
                    jfe.addChoosableFileFilter(filters[Rc]);
                    jfe.setApproveButtonText("Documentos");
                    jfe.showOpenDialog(null);
                    File xfile=jfe.getSelectedFile();
                    if(xfile==null) return;
                    String fname=xfile.getAbsolutePath();
                    TFileArray[Rc].setText(fname);
                }});
        }
        //--------- Button Genera
        Button BContinueSign=new Button(" Firmar Digitalmente ");
        Panel PanelButtons=new Panel(new FlowLayout(FlowLayout.RIGHT));
        PanelButtons.add(BContinueSign);
        Panel PanelTmp=new Panel(new BorderLayout());
        PanelTmp.add("North",PanelRcInt);
        PanelTmp.add("South",PanelButtons);
        BContinueSign.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    OnFileSign(e);
                }
            });
        Panel PanelInicialOut=new Panel();
        PanelInicialOut.add(PanelTmp);
        return PanelInicialOut;
    }

    //===========================================
    // Esperando entre consumos
    private Panel CreateResult(String Info) {
        // Builds the "Result" card; TWaiting is the label to which every later status line is
        // appended through SetTextExt.
        Panel PanelVis=new Panel(new BorderLayout());
        PanelVis.add("West",new TImage("ok.gif"));
        PanelVis.add("Center",TWaiting=new TLabel(20));
        TWaiting.setFont(getFont());
        TPanel PanelResult=new TPanel(new BorderLayout());
        PanelResult.add("North",new Label(Info));
        PanelResult.add("Center",PanelVis);
        return PanelResult;
    }


     // Verifica el certificado
    private void VerifyCertificate(byte Cer[],int Mechanics) {
        // Runs the checks in order: expiry, issuer, OCSP, RFC, CURP. Each failure sets State and
        // Descript, shows a dialog, restores the cursor, re-enables both identify buttons and
        // returns. The try blocks let this run when the current Mode never created one of the two
        // buttons.
        TCrypto Crypto=new TCrypto();
        TCrypto.TCertificateInformation CertificateInformation=Crypto.DecodeCertificate(Cer);
        // Verificación de vigencia
        Date Fin=CertificateInformation.End;
        Date Hoy=new Date();
        // compareTo is positive only when today is after the end date; for example a certificate
        // that ended yesterday gives 1, which becomes -32. Otherwise State holds 0 or -1 until the
        // OCSP step overwrites it.
        State=Hoy.compareTo(Fin);
        if(State>0) {
            State=-32;
            Descript="El certificado está vencido";
            JOptionPane.showMessageDialog(null,State+": "+Descript+"\n\nRevise que haya elegido correctamente\n"+
                    "su par de llaves",AppName,JOptionPane.ERROR_MESSAGE);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            try {BOkFiles.setEnabled(true);}catch(Exception ee){}
            try {BOkContext.setEnabled(true);}catch(Exception ee){}
            return;
        }
        // Verificación de EMISOR
        if(Acs!=null) {
            boolean Valid=false;
            String Emisor=CertificateInformation.Issuer.CommonName;
            if(Debug) JOptionPane.showMessageDialog(null,Emisor,AppName,JOptionPane.ERROR_MESSAGE);
            for(int i=0;i<Acs.length;i++) {
                // Whole-name match that ignores case; for example ACS "CA1|CA2" accepts issuer
                // "ca2" but rejects "CA".
                if(Acs[i].equalsIgnoreCase(Emisor)) {
                    Valid = true;
                    break;
                }
            }
            if(Valid==false)  {
                State=-40;
                Descript="El certificado elegido no es válido para operar";
                JOptionPane.showMessageDialog(null,State+": "+Descript+"\n\nRevise que haya elegido correctamente\n"+
                        "su par de llaves",AppName,JOptionPane.ERROR_MESSAGE);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                try {BOkFiles.setEnabled(true);}catch(Exception ee){}
                try {BOkContext.setEnabled(true);}catch(Exception ee){}
                return;
            }
        }
        // Validación de OCSP
        try {
            OcspResponse="";
            // Any exception here, such as a bad URL, a network error, a non-numeric status or a
            // reply shorter than three elements, lands in the catch below as -33.
            java.net.URL url=new URL(URL);
            String Cer64=new TUtil().Bin2Base64(CertificateInformation.Certificate);
            WSCommerceFielService service = new WSCommerceFielService(url);
            WSCommerceFiel WsFiel =service. getWSCommerceFielPort();
            // The reply is read as [0] status code, [1] description on failure, [2] OCSP response.
            java.util.List<String> List = WsFiel.wsConsultaOcsp(Entidad,Operacion,Login,Secret,Cer64);
            State=Integer.parseInt(List.get(0));
            OcspResponse=List.get(2);
            if(State!=0) {
                Descript=List.get(1);
                JOptionPane.showMessageDialog(null,State+": "+Descript,AppName,JOptionPane.ERROR_MESSAGE);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                try {BOkFiles.setEnabled(true);}catch(Exception ee){}
                try {BOkContext.setEnabled(true);}catch(Exception ee){}
                return;
            }
        }
        catch (Exception ee) {
            State=-33;
            Descript="Error en la conexión con el WebService";
            if(Debug) JOptionPane.showMessageDialog(null,State+": "+Descript+"\n"+ee.toString(),AppName,JOptionPane.ERROR_MESSAGE);
            else JOptionPane.showMessageDialog(null,State+": "+Descript,AppName,JOptionPane.ERROR_MESSAGE);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            try {BOkFiles.setEnabled(true);}catch(Exception ex){}
            try {BOkContext.setEnabled(true);}catch(Exception ex){}
            return;
        }
        //  Verifica el RFC contra el certificado
        if(ValidateRfc==true) {
            String RfcIn=CertificateInformation.Subject.FederalRegistry;
            // Compares only the first RFC.length() characters of the certificate RFC. For example,
            // parameter "ABC010203" matches certificate "ABC010203XY1". An empty RFC parameter
            // cuts the certificate value to "" and always passes.
            int Max=RFC.length();
            if(Max>RfcIn.length()) Max=RfcIn.length();
            RfcIn=RfcIn.substring(0,Max);
            if(!RFC.equalsIgnoreCase(RfcIn)) {
                State=-34;
                Descript="El RFC no corresponde al certificado";
                JOptionPane.showMessageDialog(null,State+": "+Descript,AppName,JOptionPane.ERROR_MESSAGE);
                try {TCertificate.requestFocus();}catch(Exception ee){}
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                try {BOkFiles.setEnabled(true);}catch(Exception ee){}
                try {BOkContext.setEnabled(true);}catch(Exception ee){}
                return;
            }
        }
        // Verifica el CURP contra el certificado
        if((ValidateCurp==true) && (!Curp.equalsIgnoreCase(CertificateInformation.Subject.Curp))) {
            State=-35;
            Descript="El CURP no corresponde al certificado";
            JOptionPane.showConfirmDialog(null,State+": "+Descript,AppName,JOptionPane.YES_NO_OPTION);
            try {TCertificate.requestFocus();}catch(Exception ee){}
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            try {BOkFiles.setEnabled(true);}catch(Exception ee){}
            try {BOkContext.setEnabled(true);}catch(Exception ee){}
            return;
        }
        // Certificado OK
        Base64Certificate=new TUtil().Bin2Base64(CertificateInformation.Certificate);
        // With DoSign false the run ends here as a key-pair consistency check, and the Result card
        // shows the outcome.
        if(DoSign==false) {
            State=0;
            Descript="Satisfactorio";
            TWaiting.SetTextExt("Consistencia Satisfactoria para el par de llaves");
            CardLayout.show(PanelCenter,"Result");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            try {BOkFiles.setEnabled(true);}catch(Exception ee){}
            try {BOkContext.setEnabled(true);}catch(Exception ee){}
            return;
        }
        // Mechanic is set only at this point, so the signing handlers run only after every check
        // above has passed.
        Mechanic=Mechanics;
        // Modo de producción
        if(ModeChaing==0)
		OnBufferSign(null);
	else if(ModeChaing==1)
		OnFileSign(null);
        else if(ModeChaing==2) {
            TChaing.setText(Chaing);
            CardLayout.show(PanelCenter,"SignBuffer");
        }
	else if(ModeChaing==3) {
            TFile.setText(Chaing);
            CardLayout.show(PanelCenter,"SignFile");
        }
	else if(ModeChaing==4) {
            TFile.setText("");
            CardLayout.show(PanelCenter,"SignFile");
        }
	else if(ModeChaing==5) {
            TFile.setText("");
            CardLayout.show(PanelCenter,"SignFile");
        }
	else if(ModeChaing==6) 
		OnFileSign(null);
	else if(ModeChaing==7) 
		OnFileSign(null);
	else if(ModeChaing==8) 
            CardLayout.show(PanelCenter,"SignFiles");
        // Also reached after the immediate signing calls above, so the cursor and buttons are
        // restored whichever branch ran.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        try {BOkFiles.setEnabled(true);}catch(Exception ee){}
        try {BOkContext.setEnabled(true);}catch(Exception ee){}
    }

    /**
     * Inicializa la Applet<br>
     */
    public void init() {
        // Reads every applet parameter through TUtil with the defaults shown, then builds the
        // cards. The file arrays and filters must exist before CreateSignFiles and CreateSignFile
        // use them.
        super.init();
        addNotify();
        setFont(new Font("Dialog",Font.BOLD,10));
        setBackground(Color.white);
        TUtil Util=new TUtil();
        Entidad=Util.StrToStr(this,"Entity","");
        Operacion=Util.StrToStr(this,"Operation","");
        Login=Util.StrToStr(this,"Login","");
        Secret=Util.StrToStr(this,"Password","");
        URL=Util.StrToStr(this,"URL","");
        Debug=Util.StrToBool(this,"Debug",false);
        Mode=Util.StrToInt(this,"Mode",0);
        RFC=Util.StrToStr(this,"RFC","");
        Curp=Util.StrToStr(this,"CURP","");
        ValidateRfc=Util.StrToBool(this,"ValRFC",false);
        ValidateCurp=Util.StrToBool(this,"ValCURP",false);
        DoSign=Util.StrToBool(this,"DoSign",true);
        ModeChaing=Util.StrToInt(this,"ModeChaing",0);
        Coded=Util.StrToInt(this,"Coded",1);
        Chaing=Util.StrToStr(this,"Chaing","");
        RequestTs=Util.StrToInt(this,"TS",1);
        MsgOk=Util.StrToStr(this,"MsgOk","Satisfactorio Bien");
        // Autoridades certificadoras permitidas, separadas por '|'
        String SAcs=Util.StrToStr(this,"ACS","");
        if(Debug) JOptionPane.showMessageDialog(null,SAcs,AppName,JOptionPane.WARNING_MESSAGE);
        Acs=null;
        // Splits on a literal '|'; for example "CA1|CA2" becomes two names, while an empty
        // parameter leaves Acs null and disables the issuer check.
        if(!SAcs.equalsIgnoreCase("")) Acs=SAcs.split("[|]");
        int Nfiles=0;
        String TitleFiles="Identificación de Usuario: "+(RFC.equalsIgnoreCase("")?" / Firma de Cadena\n":RFC);
        // Only pairs whose type is "4" create a row, and their value "extensions:description"
        // becomes the row filter. For example "4|pdf:Docs|6|/tmp/a.xml" gives Nfiles 1 with filter
        // ("pdf","Docs").
        if(ModeChaing==8) {
            List LFiles=new List();
            String Cad[]=Chaing.split("[|]");
            for(int I=0;I< Cad.length;I++) {
                if(Cad[I].equalsIgnoreCase("4")) {
                    String Name=Cad[I+1];
                    LFiles.add(Name);
                }
            }
            Nfiles=LFiles.getItemCount();
            TFileArray=new TextField[Nfiles];
            filters=new TxTFilter[Nfiles];
            for(int I=0;I<Nfiles;I++) {
                String CadAr=LFiles.getItem(I);
                String XCad[]=CadAr.split("[:]");
                TFileArray[I]=new TextField("",50);
                filters[I]=new TxTFilter(XCad[0],XCad[1]);
            }
        }
        else if(ModeChaing==4) {
            // Here Chaing is a single "extensions:description" filter for the one-file chooser.
            String XCad[]=Chaing.split("[:]");
            filter=new TxTFilter(XCad[0],XCad[1]);
        }
        // Despliegue
        CardLayout=new CardLayout();
        PanelCenter=new TPanel();
        PanelCenter.setLayout(CardLayout);
        add(PanelCenter,"Center");
        // Paneles
        if(Mode==0) {
            PanelCenter.add(CreateSelect(),"Select");
        }
        if((Mode==1)||(Mode==0)) {
            PanelCenter.add(CreateIdentifyFile(TitleFiles),"IdentifyFile");
        }
        if((Mode==2)||(Mode==0)) {
            PanelCenter.add(CreateIdentifyContent(TitleFiles),"IdentifyContent");
        }
        PanelCenter.add(CreateSignBuffer(),"SignBuffer");
        PanelCenter.add(CreateSignFile(),"SignFile");
        PanelCenter.add(CreateSignFiles(Nfiles),"SignFiles");
        // The Result card header shows "RFC: " plus the parameter, or nothing when RFC is empty.
        PanelCenter.add(CreateResult((RFC.equalsIgnoreCase("")?"":"RFC: "+RFC)),"Result");
    }
    /**
     * Márgenes del marco de la interfaz con el usuario<br>
     */
    public Insets insets() {
        // The wider top margin and the side margins keep child components clear of the rounded
        // frame drawn by paint.
        return new Insets(15,3,3,3);
    }

    /**
     * Pinta el marco del Panel de la interfaz gráfica<br>
     * @param g: Graphics
     */
    public void paint(Graphics g) {
        // Draws a darker outer and a lighter inner rounded rectangle, one and two pixels in from
        // the applet edge.
        super.paint(g);
        g.setColor(new Color(172,174,176));
        g.drawRoundRect(1,1,getWidth()-3,getHeight()-3,8,8);
        g.setColor(new Color(227,228,229));
        g.drawRoundRect(2,2,getWidth()-5,getHeight()-5,8,8);
    }

    //==========================================
    // Ventanas para búsqueda de archivos
    private void OnCertificateSearch(ActionEvent e) {
        // A cancelled dialog on a new chooser leaves getSelectedFile null, so the field keeps its
        // previous text; the accept-all filter stays available here.
        JFileChooser jfe=new JFileChooser();
        jfe.addChoosableFileFilter(new TxTFilter("cer,crt","Certificados [*.cer]"));
        jfe.setApproveButtonText("Abrir certificado X509");
        jfe.showOpenDialog(null);
        File xfile=jfe.getSelectedFile();
        if(xfile==null) return;
        String fname=xfile.getAbsolutePath();
        TCertificate.setText(fname);
    }

    private void OnPrivateSearch(ActionEvent e) {
        JFileChooser jfe=new JFileChooser();
        jfe.addChoosableFileFilter(new TxTFilter("key","Llave privada Pkcs8 [*.key]"));
        jfe.setApproveButtonText("Abrir llave privada");
        jfe.showOpenDialog(null);
        File xfile=jfe.getSelectedFile();
        if(xfile==null) return;
        String fname=xfile.getAbsolutePath();
        TPrivate.setText(fname);
    }

    private void OnFileSearch(ActionEvent e) {
        // Relies on the filter built in init for ModeChaing 4, and turns off the accept-all
        // filter.
        JFileChooser jfe=new JFileChooser();
        jfe.setAcceptAllFileFilterUsed(false);
        jfe.addChoosableFileFilter(filter);
        jfe.setApproveButtonText("Documentos");
        jfe.showOpenDialog(null);
        File xfile=jfe.getSelectedFile();
        if(xfile==null) return;
        String fname=xfile.getAbsolutePath();
        TFile.setText(fname);
    }

    // Selección de entrada o emision
    private void OnSelect(ActionEvent e) {
        // The first option leads to the key-file card; otherwise the store card opens.
        if(TOption1.getState()==true) CardLayout.show(PanelCenter,"IdentifyFile");
        else CardLayout.show(PanelCenter,"IdentifyContent");
    }

    private void OnBackSelect(ActionEvent e) {
        // Only reached from back buttons that are visible in Mode 0, where the "Select" card
        // exists.
        CardLayout.show(PanelCenter,"Select");
    }

    // Continuar con Certificados por Archivo
    private void OnContinueLoginFiles(ActionEvent e) {
        // Disables the button and shows a wait cursor, then checks certificate file, key file and
        // password in that order. Each failure restores the UI and returns with -10, -11 or -12; a
        // null from LoadFile counts as a missing file.
        TUtil Util=new TUtil();
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        BOkFiles.setEnabled(false);
        //Lectura de archivos
        byte Cer[]=Util.LoadFile(TCertificate.getText());
        if(Cer==null) {
            State=-10;
            Descript="Debe proporcionar el certificado X509";
            JOptionPane.showMessageDialog(null,State+": "+Descript+"\nemitido por el SAT",AppName,JOptionPane.WARNING_MESSAGE);
            TCertificate.requestFocus();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkFiles.setEnabled(true);
            return;
        }
        byte Key[]=Util.LoadFile(TPrivate.getText());
        if(Key==null) {
            State=-11;
            Descript="Debe proporcionar el archivo de la llave privada";
            JOptionPane.showMessageDialog(null,State+": "+Descript+"\nprivada porporcionado por el SAT",AppName,JOptionPane.WARNING_MESSAGE);
            TPrivate.requestFocus();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkFiles.setEnabled(true);
            return;
        }
        if(TPassword.getText().equalsIgnoreCase("")) {
            State=-12;
            Descript="Debe proporcionar la clave secreta de la llave privada";
            JOptionPane.showMessageDialog(null,State+": "+Descript+"\nque fue utilizada al genear la solicitud\nde certificado",AppName,JOptionPane.WARNING_MESSAGE);
            TPassword.requestFocus();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkFiles.setEnabled(true);
            return;
        }
        //---- Conversión
        try {
            // The typed password is used only to open the key here; the new bundle is protected by
            // the value in Password, which later Pfx signing calls pass.
            String SecretCert=TPassword.getText();
            Password="12121212qw./";
            // The field is emptied as soon as it is read, so any retry needs the password typed
            // again.
            TPassword.setText("");  // Limpia el password
            TCrypto Crypto=new TCrypto();
            Pfx=Crypto.Convert2Pkcs12(Cer,Key,SecretCert,Password);
        }
        catch (Exception ee) {
            State=-13;
            Descript="La Clave de Acceso a su llave privada no es válida";
            if(Debug) JOptionPane.showMessageDialog(null,Descript+"\n"+ee.toString(),AppName,JOptionPane.ERROR_MESSAGE);
            else JOptionPane.showMessageDialog(null,Descript,AppName,JOptionPane.ERROR_MESSAGE);
            TPassword.requestFocus();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkFiles.setEnabled(true);
            return;
        }
        // A null bundle is reported the same way as a conversion exception, with State -13.
        if(Pfx==null) {
            State=-13;
            Descript="La Clave de Acceso a su llave privada no es válida";
            JOptionPane.showMessageDialog(null,State+": "+Descript+"\n\nRevise su clave e intente nuevamente",AppName,JOptionPane.ERROR_MESSAGE);
            TPassword.requestFocus();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkFiles.setEnabled(true);
            return;
        }
        //----- Certificado para el WebService
        VerifyCertificate(Cer,1);
        BOkFiles.setEnabled(true);
    }

    // Continuar con Certificados por el Contexto
    private void OnContinueLoginContext(ActionEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // getSelectedItem returns null when no row is selected, which leads to the -14 branch.
        CommonNameSelected=TContentCertificates.getSelectedItem();
        BOkContext.setEnabled(false);
        if((CommonNameSelected!=null)&&(!CommonNameSelected.equalsIgnoreCase(""))) {
            if(Debug) JOptionPane.showMessageDialog(null,CommonNameSelected,AppName,JOptionPane.ERROR_MESSAGE);
            TCrypto Crypto=new TCrypto();
            // Fetches the certificate bytes from the store by the selected name; Mechanic 2 then
            // makes the signing handlers sign by that name.
            byte Cer[]=Crypto.GetStoreCertificate(CommonNameSelected);
            if(Debug) JOptionPane.showMessageDialog(null,"Size: "+Cer.length+"",AppName,JOptionPane.ERROR_MESSAGE);
            VerifyCertificate(Cer,2);
            BOkContext.setEnabled(true);
        }
        else {
            State=-14;
            Descript="Debe seleccionar un firmante";
            JOptionPane.showMessageDialog(null,State+": "+Descript,AppName,JOptionPane.ERROR_MESSAGE);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            BOkContext.setEnabled(true);
        }
    }

    // Toma la carga útil para firmar y la firma digitalmente
    private void OnBufferSign(ActionEvent e) {
        // A null event means the call came from VerifyCertificate, so Chaing keeps the parameter
        // value; the button instead reads the edited text area.
        if(e!=null) Chaing=TChaing.getText();
        TUtil Util=new TUtil();
        byte Data[]=Util.GetData(Chaing,Coded);
        // Firma digital
        byte Signature[]=null;
        TCrypto Crypto=new TCrypto();
        // Mechanic 1 signs with the PKCS#12 bundle; any other value signs with the store entry
        // named CommonNameSelected, both with SHA-1.
        if(Mechanic==1) Signature=Crypto.SignBuffer(Pfx,Password,Data,TCrypto.Sha1);
        else Signature=Crypto.SignBuffer(CommonNameSelected,Data,TCrypto.Sha1);
        if(Signature==null) {
            State=-64;
            Descript="Error al realizar la firma digital";
            JOptionPane.showMessageDialog(null,State+": "+Descript ,AppName,JOptionPane.ERROR_MESSAGE);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        // En Base64x
        State=0;
        Descript=MsgOk;
        Base64Sign=new TUtil().Bin2Base64(Signature);
        TWaiting.SetTextExt("Firma obtenida:\n");
        TWaiting.SetTextExt(Base64Sign);
        CardLayout.show(PanelCenter,"Result");
        //---- Consume el servicio WEB
        try {
            java.net.URL url=new URL(URL);
            WSCommerceFielService service = new WSCommerceFielService(url);
            WSCommerceFiel WsFiel =service. getWSCommerceFielPort();
            // Sends certificate, signature and the original text; a successful reply is read as
            // [0] status, [1] description, [2] timestamp status, [3] timestamp.
            java.util.List<String> List = WsFiel.wsValidaFirmaCadena(Entidad,Operacion,Login,Secret,Base64Certificate,Base64Sign,Chaing,2,RequestTs);
            State=Integer.parseInt(List.get(0));
            if(State!=0) {
                Descript=List.get(1);
                JOptionPane.showMessageDialog(null,State+": "+Descript,AppName,JOptionPane.ERROR_MESSAGE);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            else {
                try {StateTs=Integer.parseInt(List.get(2));}
                catch (Exception ee) {}
                try {TimeStamping=List.get(3);}
                catch (Exception ee) {}
            }
        }
        catch (Exception ee) {
            State=-33;
            Descript="Error en la conexión con el WebService";
            if(Debug) JOptionPane.showMessageDialog(null,State+": "+Descript+"\n"+ee.toString(),AppName,JOptionPane.ERROR_MESSAGE);
            else JOptionPane.showMessageDialog(null,State+": "+Descript+"\n",AppName,JOptionPane.ERROR_MESSAGE);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        // Reached only after the service accepts the signature; appends MsgOk under the shown
        // signature.
        TWaiting.SetTextExt("\n");
        TWaiting.SetTextExt(Descript);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    // Toma la carga útil para firmar como archivo y la firma digitalmente
    private void OnFileSign(ActionEvent e) {
        // The Result card is shown first, and every message in this method goes to TWaiting rather
        // than to a dialog.
        CardLayout.show(PanelCenter,"Result");
        // In ModeChaing 8 the paths come from TFileArray and Chaing must keep the pair list, so it
        // is not replaced from TFile.
        if((e!=null) && (ModeChaing!=8)) Chaing=TFile.getText();
        byte Buffer[]=null;
	byte Signature[]=null;
        // 1 y 3: firma del archivo validada con wsValidaFirmaArchivo; 4 y 6: PKCS#7 validado con wsValidaPkcs7Cadena
        if((ModeChaing==1) || (ModeChaing==3) || (ModeChaing==4) || (ModeChaing==6)) {
            TUtil Util=new TUtil();
            TCrypto Crypto=new TCrypto();
            // Modes 1 and 3 sign the file directly by path; modes 4 and 6 load the bytes and build
            // a PKCS#7 through TUtil.SignPkcsBuffer. When SignBufferInit fails, Signature stays
            // null and -64 follows.
            if(ModeChaing<4) {
                if(Mechanic==1) Signature=Crypto.SignFile(Pfx,Password,Chaing,TCrypto.Sha1);
                else if(Crypto.SignBufferInit(CommonNameSelected)) Signature=Crypto.SignFile(Chaing,TCrypto.Sha1);
            }
            else {
                Buffer=Util.LoadFile(Chaing);
                Signature=Util.SignPkcsBuffer(Mechanic,Buffer,Pfx,Password,CommonNameSelected);
            }
            if(Signature==null) {
                State=-64;
                Descript="Error al realizar la firma digital";
                TWaiting.SetTextExt(Descript);
                return;
            }
            //---- Consume el servicio WEB
            try {
                String SBase64Code=new TUtil().Bin2Base64(Signature);
                java.net.URL url=new URL(URL);
                WSCommerceFielService service = new WSCommerceFielService(url);
                WSCommerceFiel WsFiel =service. getWSCommerceFielPort();
                java.util.List<String> List = (ModeChaing<4) ? WsFiel.wsValidaFirmaArchivo(Entidad,Operacion,Login,Secret,Base64Certificate,SBase64Code,Chaing,RequestTs)
                    : WsFiel.wsValidaPkcs7Cadena(Entidad,Operacion,Login,Secret,SBase64Code,RequestTs);
                State=Integer.parseInt(List.get(0));
                if(State!=0) {
                    Descript=List.get(1);
                    TWaiting.SetTextExt(Descript);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                else {
                    try {StateTs=Integer.parseInt(List.get(2));}
                    catch (Exception ee) {}
                    try {TimeStamping=List.get(3);}
                    catch (Exception ee) {}
                }
            }
            catch (Exception ee) {
                State=-33;
                Descript="Error en la conexión con el WebService";
                if(Debug) TWaiting.SetTextExt(Descript+"\n"+ee.toString());
                else TWaiting.SetTextExt(Descript);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            // En Base64x
            State=0;
            Descript=MsgOk;
            Base64Sign=new TUtil().Bin2Base64(Signature);
            TWaiting.SetTextExt("Firma obtenida:\n");
            TWaiting.SetTextExt(Base64Sign);
            TWaiting.SetTextExt("\n");
            TWaiting.SetTextExt(Descript);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
	else if((ModeChaing==5) || (ModeChaing==7)) {
            TUtil Util=new TUtil();
            // In modes 5 and 7 Chaing is treated as a URL; after a button press in mode 5 it is
            // whatever the user typed into TFile.
            Buffer=Util.GetFileByURL(Chaing);
            if(Buffer==null) {
                State=-86;
                Descript="No se puede descargar el archivo: "+Chaing;
                if(Debug) TWaiting.SetTextExt(Descript+"\n");
                else TWaiting.SetTextExt(Descript);
                return;
            }
            // The downloaded bytes are signed as PKCS#7 the same way as modes 4 and 6 and sent to
            // wsValidaPkcs7Cadena.
            Signature=Util.SignPkcsBuffer(Mechanic,Buffer,Pfx,Password,CommonNameSelected);
            if(Signature==null) {
                State=-64;
                Descript="Error al realizar la firma digital";
                TWaiting.SetTextExt(Descript);
                return;
            }
            //---- Consume el servicio WEB
            try {
                String SBase64Code=new TUtil().Bin2Base64(Signature);
                java.net.URL url=new URL(URL);
                WSCommerceFielService service = new WSCommerceFielService(url);
                WSCommerceFiel WsFiel =service. getWSCommerceFielPort();
                java.util.List<String> List = WsFiel.wsValidaPkcs7Cadena(Entidad,Operacion,Login,Secret,SBase64Code,RequestTs);
                State=Integer.parseInt(List.get(0));
                if(State!=0) {
                    Descript=List.get(1);
                    TWaiting.SetTextExt(Descript);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    return;
                }
                else {
                    try {StateTs=Integer.parseInt(List.get(2));}
                    catch (Exception ee) {}
                    try {TimeStamping=List.get(3);}
                    catch (Exception ee) {}
                }
            }
            catch (Exception ee) {
                State=-33;
                Descript="Error en la conexión con el WebService";
                if(Debug) TWaiting.SetTextExt(Descript+"\n"+ee.toString());
                else TWaiting.SetTextExt(Descript);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            // En Base64x
            State=0;
            Descript=MsgOk;
            Base64Sign=new TUtil().Bin2Base64(Signature);
            TWaiting.SetTextExt("Firma obtenida:\n");
            TWaiting.SetTextExt(Base64Sign);
            TWaiting.SetTextExt("\n");
            TWaiting.SetTextExt(Descript);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
	else if(ModeChaing==8) {
            TUtil Util=new TUtil();
            TWaiting.SetTextExt("\nLista de Documentos:\n\n");
            // Pares tipo|ruta separados por '|'
            String Cad[]=Chaing.split("[|]");
            // Each type/value pair can produce one signature; for example "4|pdf:Docs|7|x" splits
            // into four pieces and gives two slots.
            Base64Signs=new String[Cad.length/2];
            int I=0,Rc=0,Nsign=0;
            for(I=0;I<Cad.length;I++) {
                String What=Cad[I];
                String Pch=Cad[I+1];I++;
                // Type "7" downloads the value as a URL; a failed download is reported and the
                // loop moves on to the next pair.
                if(What.equalsIgnoreCase("7")) {
                    Buffer=Util.GetFileByURL(Pch);
                    if(Buffer==null) {
                        State=-86;
                        Descript="No se puede descargar el archivo: "+Pch;
                        if(Debug) TWaiting.SetTextExt(Descript+"\n");
                        else TWaiting.SetTextExt(Descript);
                        continue;
                    }
                }
                else if(What.equalsIgnoreCase("6")) {
                    // Type "6" loads a local path; a failure stops the whole list, and
                    // "Finalizado" is not written.
                    Buffer=Util.LoadFile(Pch);
                    if(Buffer==null) {
                        State=-86;
                        Descript="No se puede cargar el archivo: "+Pch;
                        if(Debug) TWaiting.SetTextExt(Descript+"\n");
                        else TWaiting.SetTextExt(Descript);
                        return;
                    }
                }
                else if(What.equalsIgnoreCase("4")) {
                    // Type "4" replaces the filter text with the path from the next TFileArray
                    // field. Rc follows the same order in which init created the rows.
                    Pch=TFileArray[Rc++].getText();
                    Buffer=Util.LoadFile(Pch);
                    if(Buffer==null) {
                        State=-86;
                        Descript="La ruta del archivo no es correcta: "+Pch;
                        if(Debug) TWaiting.SetTextExt(Descript+"\n");
                        else TWaiting.SetTextExt(Descript);
                        return;
                    }
                }
                // Each document is signed and validated on its own; a signing failure is reported
                // and the loop goes on to the next pair.
                Signature=Util.SignPkcsBuffer(Mechanic,Buffer,Pfx,Password,CommonNameSelected);
                if(Signature==null) {
                    State=-64;
                    Descript="Error al realizar la firma digital sobre el archivo: "+Pch;
                    TWaiting.SetTextExt(Descript);
                }
                else {
                    try {
                        // The slot at Nsign is written before validation, and Nsign advances only
                        // on acceptance, so a rejected signature is overwritten by the next one.
                        Base64Signs[Nsign]=Util.Bin2Base64(Signature);
                        java.net.URL url=new URL(URL);
                        WSCommerceFielService service = new WSCommerceFielService(url);
                        WSCommerceFiel WsFiel =service. getWSCommerceFielPort();
                        java.util.List<String> List = WsFiel.wsValidaPkcs7Cadena(Entidad,Operacion,Login,Secret,Base64Signs[Nsign],RequestTs);
                        // State and TimeStamping are overwritten for each document, so after the
                        // loop they describe only the last one processed.
                        State=Integer.parseInt(List.get(0));
                        if(State!=0) {
                            Descript=List.get(1);
                            TWaiting.SetTextExt(Descript);
                        }
                        else {
                            try {StateTs=Integer.parseInt(List.get(2));}
                            catch (Exception ee) {}
                            try {TimeStamping=List.get(3);}
                            catch (Exception ee) {}
                            TWaiting.SetTextExt(Pch+"[procesado]\n");
                            Nsign++;
                        }
                    }
                    catch (Exception ee) {
                        State=-33;
                        Descript="Error en la conexión con el WebService";
                        if(Debug) TWaiting.SetTextExt(Descript+"\n"+ee.toString());
                        else TWaiting.SetTextExt(Descript);
                    }
                }
            }
            // Written after every pair has been tried, whatever their individual results.
            TWaiting.SetTextExt("\n\nFinalizado");
        }
    }
}
