/*
 * A component that periodically uploads up to sixteen named float inputs to an HTTP server over a
 * TCP socket, driven by a state machine in execute. Mode 0 waits for updateInterval, parses
 * hostAddress and starts a connect. Mode 1 waits for the connect, then writes a GET request
 * carrying the API key, node number and a JSON array that addPoint and writeEscape build in buf2.
 * Mode 2 waits for a reply and then closes. mode, timeout and client are shared by every step,
 * closeConnection returns the machine to mode 0, and println reports progress by rewriting the
 * status property.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class emonpush extends Component
{
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  public long updateInterval;
  public Buf status = new Buf();
  public int node;
  public float in1;
  public Buf alias1 = new Buf();
  public float in2;
  public Buf alias2 = new Buf();
  public float in3;
  public Buf alias3 = new Buf();
  public float in4;
  public Buf alias4 = new Buf();
  public float in5;
  public Buf alias5 = new Buf();
  public float in6;
  public Buf alias6 = new Buf();
  public float in7;
  public Buf alias7 = new Buf();
  public float in8;
  public Buf alias8 = new Buf();
  public float in9;
  public Buf alias9 = new Buf();
  public float in10;
  public Buf alias10 = new Buf();
  public float in11;
  public Buf alias11 = new Buf();
  public float in12;
  public Buf alias12 = new Buf();
  public float in13;
  public Buf alias13 = new Buf();
  public float in14;
  public Buf alias14 = new Buf();
  public float in15;
  public Buf alias15 = new Buf();
  public float in16;
  public Buf alias16 = new Buf();
  public byte debug;
  public byte enable;
  /**
   * Tick value marking the start of the current wait; each mode compares Sys_n.ticks with it plus
   * a span of its own.
   */
  public long timeout;
  public int mode;
  public TcpSocket client = new TcpSocket();
  public IpAddr addr = new IpAddr();
  /**
   * Receive buffer for mode2; TcpPrintln declares a local with the same name, so sending never
   * overwrites received bytes.
   */
  public byte[] bin = new byte[1024];
  /**
   * buf1 and out1 are 128-byte scratch space for concat3; buf2 and out2 hold the 1024-byte JSON
   * body that mode1 builds.
   */
  public Buf buf1 = new Buf();
  public BufOutStream out1 = new BufOutStream();
  public Buf buf2 = new Buf();
  public BufOutStream out2 = new BufOutStream();
  public static int maxChar;
  /**
   * Paired by index with escStr: writeEscape prints escStr[e] when a character equals escChar[e],
   * and both arrays have 31 entries, matching that loop's bound.
   */
  public static int[] escChar = {
    32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
    42, 43, 44, 45, 46, 47, 58, 59, 60, 61,
    62, 63, 64, 91, 92, 93, 94, 123, 124, 125,
    126 };
  public static StrRef[] escStr = {
    KitConst.strPct20, KitConst.strPct21, KitConst.strPct22, KitConst.strPct23, KitConst.strPct24, KitConst.strPct25, KitConst.strPct26, KitConst.strPct27, KitConst.strPct28, KitConst.strPct29,
    KitConst.strPct2A, KitConst.strPct2B, KitConst.strPct2C, KitConst.strPct2D, KitConst.strPct2E, KitConst.strPct2F, KitConst.strPct3A, KitConst.strPct3B, KitConst.strPct3C, KitConst.strPct3D,
    KitConst.strPct3E, KitConst.strPct3F, KitConst.strPct40, KitConst.strPct5B, KitConst.strPct5C, KitConst.strPct5D, KitConst.strPct5E, KitConst.strPct7B, KitConst.strPct7C, KitConst.strPct7D,
    KitConst.strPct7E };

public void start()
{
      // Starting the clock here means the first upload comes a full updateInterval after start
      // rather than immediately.
      timeout = Sys_n.ticks(Sys.context);

}

public void stop()
{
      TcpSocket_n.close(client, Sys.context);

}

public void push()
{
        // With timeout set to 0, the next mode-0 check passes as soon as ticks exceed
        // updateInterval × 1,000,000,000, instead of waiting a full interval from the last
        // attempt.
        TcpSocket_n.close(client, Sys.context);
        mode = 0;
        timeout = 0;

}

public void execute()
{
       // When disabled, neither the modes nor their timeouts advance, and an open socket is left
       // as it is.
       if (enable == 0) return;
       switch (mode) {

         case 0:
            // With updateInterval 120, a cycle fires once ticks pass timeout + 120,000,000,000.
            // timeout is reset after mode0 whether it succeeded or not, so a failed parse or
            // connect is retried only after another full interval.
            if (Sys_n.ticks(Sys.context) > (timeout + 1000000000L*updateInterval)) {
              println(KitConst.strStarting);
              mode0();
              timeout = Sys_n.ticks(Sys.context);
            }
          break;
        case 1:
            // A non-zero finishConnect ends the wait; a socket that is still open at that point is
            // treated as connected, and a closed one as failed.
            if (TcpSocket_n.finishConnect(client, Sys.context) != 0) {
              if (client.isClosed() == 0) {
                println(KitConst.strLoggingToServer);
                mode1();
              }
              else {
                println(KitConst.strFailedToConnect);
                closeConnection();
              }
            }
            else if (Sys_n.ticks(Sys.context) > (timeout + 2000000000L)) {
              println(KitConst.strMode1Timeout);
              closeConnection();
            }
          break;
        case 2:
            // The reply wait is capped at 6,000,000,000 ticks from the end of mode1, and mode2
            // polls once on each execute until then.
            if (Sys_n.ticks(Sys.context) > (timeout + 6000000000L)) {
              println(KitConst.strCompleted);
              closeConnection();
            }
            else { mode2(); }
          break;
        default:
          mode = 0;
        break;
     }

}

public void closeConnection()
{
        TcpSocket_n.close(client, Sys.context);
        mode = 0;
        timeout = Sys_n.ticks(Sys.context);

}

public void mode0()
{
        TcpSocket_n.close(client, Sys.context);

        // On either failure mode stays 0, and execute refreshes timeout afterwards, which
        // schedules the retry.
        if (addr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) == 0) { println(KitConst.strIpAddressWrong); return; }
        if (TcpSocket_n.connect(client, addr, this.port, Sys.context) == 0) { println(KitConst.strUnableToConnect); return; }

        mode = 1;
        timeout = Sys_n.ticks(Sys.context);

}

public void mode1()
{
        println(KitConst.strConnected);

        TcpPrintln(KitConst.strPostPrefix,debug);

        TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context),debug);
        TcpPrintln(KitConst.strNode,debug);
        TcpPrintln(Sys_n.intStr(this.node, Sys.context),debug);
        TcpPrintln(KitConst.strJson,debug);

        // Zeroing the first 128 bytes after clear leaves buf2's string empty, so the first
        // addPoint writes the opening bracket instead of a comma.
        out2.buf.clear();
        for (int i=0; i < 128; i++) out2.buf.bytes[i] = 0x00;
        
        // Only inputs with a non-empty alias are sent. With alias1 "energy", alias2 "temp" and the
        // rest empty, buf2 ends as [{"energy":a},{"temp":b}], where a and b are Sys_n.floatStr of
        // in1 and in2.
        if (Str_n.length(Buf_n.toStr(this.alias1, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias1, Sys.context),in1);
        if (Str_n.length(Buf_n.toStr(this.alias2, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias2, Sys.context),in2);
        if (Str_n.length(Buf_n.toStr(this.alias3, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias3, Sys.context),in3);
        if (Str_n.length(Buf_n.toStr(this.alias4, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias4, Sys.context),in4);
        if (Str_n.length(Buf_n.toStr(this.alias5, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias5, Sys.context),in5);
        if (Str_n.length(Buf_n.toStr(this.alias6, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias6, Sys.context),in6);
        if (Str_n.length(Buf_n.toStr(this.alias7, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias7, Sys.context),in7);
        if (Str_n.length(Buf_n.toStr(this.alias8, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias8, Sys.context),in8);
        if (Str_n.length(Buf_n.toStr(this.alias9, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias9, Sys.context),in9);
        if (Str_n.length(Buf_n.toStr(this.alias10, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias10, Sys.context),in10);
        if (Str_n.length(Buf_n.toStr(this.alias11, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias11, Sys.context),in11);
        if (Str_n.length(Buf_n.toStr(this.alias12, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias12, Sys.context),in12);
        if (Str_n.length(Buf_n.toStr(this.alias13, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias13, Sys.context),in13);
        if (Str_n.length(Buf_n.toStr(this.alias14, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias14, Sys.context),in14);
        if (Str_n.length(Buf_n.toStr(this.alias15, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias15, Sys.context),in15);
        if (Str_n.length(Buf_n.toStr(this.alias16, Sys.context), Sys.context) > 0) addPoint(Buf_n.toStr(this.alias16, Sys.context),in16);

        out2.print(KitConst.strCloseBracket);
        out2.write(0);
        TcpPrintln(Buf_n.toStr(buf2, Sys.context),debug);

        // The write order builds the request line, then the Host header from hostAddress,
        // Content-Type, and finally the keep-alive line, whose double CRLF closes the headers.
        TcpPrintln(KitConst.strHttpHost,debug);
        TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context),debug);
        TcpPrintln(KitConst.strCrlf,debug);
        TcpPrintln(KitConst.strContentType,debug);
        TcpPrintln(KitConst.strKeepAlive,debug);

        mode = 2;
        timeout = Sys_n.ticks(Sys.context);

}

public void mode2()
{
        int count = TcpSocket_n.read(client, bin, 0, 1024, Sys.context);
        if (count > 0)
        {
           // Any positive read count is taken as the server's reply; only its length goes into the
           // status.
           println(concat3(KitConst.strDataSent,Sys_n.intStr(count, Sys.context),KitConst.strEmpty));

           closeConnection();

           if (debug != 0) Sys.out.print(Str_n.fromBytes(bin, 0, Sys.context));
         }

}

/**
 * Prefixes '[' while buf2's string is still empty and ',' otherwise; only the key passes through
 * writeEscape, and the floatStr value is written as is.
 */
public void addPoint(StrRef key,float value)
{
      if (Str_n.length(Buf_n.toStr(buf2, Sys.context), Sys.context) > 0) out2.print(KitConst.strComma);
      else out2.print(KitConst.strOpenBracket);
      out2.print(KitConst.strJsonOpen);

      writeEscape(key);

      out2.print(KitConst.strJsonColon);
      out2.print(Sys_n.floatStr(value, Sys.context));
      out2.print(KitConst.strJsonClose);

}

/**
 * Adds no line ending. The byte count written comes from Str_n.length of str, and the text is
 * echoed to Sys.out first when flag is non-zero.
 */
public void TcpPrintln(StrRef str,byte flag)
{
        byte[] bin = Str_n.toBytes(str, Sys.context);
        if (flag != 0) Sys.out.print(str);
        TcpSocket_n.write(client, bin, 0, Str_n.length(str, Sys.context), Sys.context);

}

/**
 * buf1 is cleared on each call, so a later call rewrites the text an earlier one produced.
 */
public StrRef concat3(StrRef a, StrRef b, StrRef c)
{
    buf1.clear();
    out1.print(a);
    out1.print(b);
    out1.print(c);
    out1.write(0);
    return Buf_n.toStr(buf1, Sys.context);
}

public void println(StrRef msg)
{      status.copyFromStr(msg);
      changed(KitConst.slotemonpush_status);

}

// Percent-encodes every character that is neither a digit nor an ASCII letter
public void writeEscape(StrRef s)
{
    int e;
    int len = Str_n.length(s, Sys.context);
	for (int i=0; i<len; ++i)
	  {
		int c = Str_n.get(s, i, Sys.context);
		if (Str_n.isDigit(c, Sys.context) == 0 && !((c >= 65) && (c <= 90)) && !((c >= 97) && (c <= 122))) 
        {
			boolean found = false;
			for (e=0; e<31; ++e) 
			{
				if (c == escChar[e]) 
				{
					out2.print(escStr[e]);
					found = true;
					break;
				}
			}
			// A character that is neither alphanumeric nor listed in escChar is written raw.
			if (!found) out2.write(c);
		} 
		else out2.write(c);
	  }
}

// slot metadata
public void _iInit()
{
  // Each Buf must be sized by _iInit before copyFromStr fills it, and buf1 and buf2 before out1
  // and out2 bind to them. enable starts at 0, so execute stays idle until it is set.
  super._iInit();
  super.type = KitConst.typeemonpush;
hostAddress._iInit(16);
hostAddress.copyFromStr(KitConst.strDefaultHost);
port = 80;
apiKey._iInit(50);
apiKey.copyFromStr(KitConst.strDefaultApiKey);
updateInterval = 120;
status._iInit(64);
status.copyFromStr(KitConst.strSpace);
node = 1;
alias1._iInit(32);
alias1.copyFromStr(KitConst.strEnergy);
alias2._iInit(32);
alias2.copyFromStr(KitConst.strTemp);
alias3._iInit(32);
alias3.copyFromStr(KitConst.strHumidity);
alias4._iInit(32);
alias4.copyFromStr(KitConst.strEmpty);
alias5._iInit(32);
alias5.copyFromStr(KitConst.strEmpty);
alias6._iInit(32);
alias6.copyFromStr(KitConst.strEmpty);
alias7._iInit(32);
alias7.copyFromStr(KitConst.strEmpty);
alias8._iInit(32);
alias8.copyFromStr(KitConst.strEmpty);
alias9._iInit(32);
alias9.copyFromStr(KitConst.strEmpty);
alias10._iInit(32);
alias10.copyFromStr(KitConst.strEmpty);
alias11._iInit(32);
alias11.copyFromStr(KitConst.strEmpty);
alias12._iInit(32);
alias12.copyFromStr(KitConst.strEmpty);
alias13._iInit(32);
alias13.copyFromStr(KitConst.strEmpty);
alias14._iInit(32);
alias14.copyFromStr(KitConst.strEmpty);
alias15._iInit(32);
alias15.copyFromStr(KitConst.strEmpty);
alias16._iInit(32);
alias16.copyFromStr(KitConst.strEmpty);
debug = 0;
enable = 0;
timeout = 0L;
mode = 0;
client._iInit();
addr._iInit();
buf1._iInit(128);
out1._iInit(buf1);
buf2._iInit(1024);
out2._iInit(buf2);
}
}
