/*
 * When enable is 1, this component periodically connects to hostAddress:port, sends a request
 * built from KitConst strings, feedid and apiKey, and reads the reply into bin. It then parses the
 * text found 14 bytes past the str35 marker, up to the next double quote, as a float for its out
 * slot. execute is a polled state machine on mode: 0 waits out the interval and connects, 1 waits
 * for the connect and sends, 2 reads the reply after a delay, and 3 holds off for a while. timeout
 * stamps when each stage began, and get forces an immediate cycle.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class getFloat extends Component
{	
  public void start()
  {
    timeout = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
	TcpSocket_n.close(client, Sys.context);
  }

  public void get()
  {
    // Clearing timeout and mode and then calling execute directly makes the connect happen in this
    // call when enable is 1.
    timeout = 0L;
    mode = 0;
    execute();
  }

  public void execute()
  {
    if (enable != 1)
      return;
    switch (mode)
    {
    case 0:
      // timeout is not restamped in this branch. After a failed mode0 the test stays true, so the
      // connect is retried on every later execute.
      if (Sys_n.ticks(Sys.context) > timeout + 1000000000L * updateInterval)
      {
        println(KitConst.str0);
        mode0();
      }
      return;
    case 1:
      // The connect may take up to 5,000,000,000 ticks past the stamp from mode0 before it is
      // abandoned.
      if ((TcpSocket_n.finishConnect(client, Sys.context) != 0) && (client.isClosed() != 1))
      {
    	  println(KitConst.str28);
    	  mode1();
	  }
      else if (Sys_n.ticks(Sys.context) > timeout + 5000000000L)
      {
        println(KitConst.str2);
        closeConnection();
      }
      return;
    case 2:
      // One read is made 1,000,000,000 ticks after sending, and closeConnection follows regardless
      // of mode2's result.
      if (Sys_n.ticks(Sys.context) > timeout + 1000000000L)
      {
    	if (mode2() != 0)
    	{
    	  mode = 0;
      	} else
        {
          println(KitConst.str29);
          mode = 3;
        }
        closeConnection();
      }
      return;
    case 3:
        // The machine leaves mode 3 once 1,000,000,000 ticks have passed since timeout.
        if (Sys_n.ticks(Sys.context) > timeout + 1000000000L) {
          mode = 0;
        }
      return;
    }
    mode = 0;
  }

  public void closeConnection()
  {
	  TcpSocket_n.close(client, Sys.context);
	  mode = 0;
	  // Restamping timeout makes the next cycle wait a full updateInterval.
	  timeout = Sys_n.ticks(Sys.context);
  }

  public void mode0()
  {
    TcpSocket_n.close(client, Sys.context);
	// parse and connect both report success as 1. On failure mode stays 0.
	if (addr.parse(Buf_n.toStr(hostAddress, Sys.context)) != 1)
	{
	  println(KitConst.str4);
	}
	else if (TcpSocket_n.connect(client, addr, port, Sys.context) != 1)
	{
		  println(KitConst.str5);
	}
	else
	{
	  mode = 1;
	  timeout = Sys_n.ticks(Sys.context);
	}
  }
  
  public void mode1()
  {
	TcpPrintln(KitConst.str30, debug);
	TcpPrintln(Sys_n.intStr(feedid, Sys.context), debug);
	TcpPrintln(KitConst.str31, debug);
	TcpPrintln(Buf_n.toStr(apiKey, Sys.context), debug);
    TcpPrintln(KitConst.str11, debug);
    // When hostAddress equals str32, str33 is sent in its place.
    if (Str_n.equals(Buf_n.toStr(hostAddress, Sys.context), KitConst.str32, Sys.context) != 0)
      TcpPrintln(KitConst.str33, debug);
    else
      TcpPrintln(Buf_n.toStr(hostAddress, Sys.context), debug);
	TcpPrintln(KitConst.str12, debug);
	TcpPrintln(KitConst.str13, debug);
	TcpPrintln(KitConst.str14, debug);

	// timestamp at the moment we send the message
	mode = 2;
	timeout = Sys_n.ticks(Sys.context);
  } 
  
  public byte mode2()
  { 
	float vf =0;
	// leave room for the terminating zero
	int b = 1, n = TcpSocket_n.read(client, bin, 0, 399, Sys.context);
    // Two bytes or fewer count as no answer, and out keeps its previous value.
    if (n > 2)
    {
  	  // we have an answer
  	  bin[n] = 0;
  	  StrRef vtemp = KitConst.str16;

  	  vtemp = Str_n.fromBytes(bin, 0, Sys.context);
  	  if (debug != 0)
        Sys.out.print(vtemp);
      
  	if (debug != 0)
    	Sys.out.print(KitConst.str34);
  	StrRef vr = KitConst.str35;
  	  
    // pb is the first offset of str35. The value starts 14 bytes later, and the check keeps that
    // offset within the n bytes received.
    int pb = posStr(vtemp, vr);
    if (pb < 0 || pb + 14 > n)
    {
      println(KitConst.str36);
      return (byte)0;
    }

  	vtemp = Str_n.fromBytes(bin, pb+14, Sys.context);  	  
  	  
  	// Writing a zero at the first double quote ends the text there, so parseFloat stops at it.
  	// Without a quote, parsing runs to the terminator at bin[n], and any trailing character makes
  	// the result 0.
  	int q = Str_n.index(vtemp, '"', Sys.context);
  	if (q >= 0)
  	  Str_n.set(vtemp, q, 0, Sys.context);
  	
  	vf = parseFloat(vtemp);
  	setFloat(KitConst.slotgetFloat_out, vf);
  	println(KitConst.str3);
  	b = 1;
     }
     else
     {
    	 println(KitConst.str36);
         b = 0;
     }
    return (byte)b;
  }
  
  /**
   * Accepts an optional leading minus, then digits and dots. Every digit goes into fint, and after
   * the first dot each digit multiplies fdec by 10. For example, "-12.5" gives fint 125 and fdec
   * 10, so the result is 12.5 divided by -1, which is -12.5. An empty string, a lone minus or any
   * other character returns 0. A second dot does not restart the count, so "1.2.3" gives 123/100 =
   * 1.23.
   */
  public float parseFloat(StrRef cs1)
  {
    float fint = 0;
    float fdec = 1;
    float fst =1;
    int pos = 0;
    byte sign = 1;
       
    if (Str_n.get(cs1, 0, Sys.context) == '-')
    {
      pos++;
      sign = -1;
    }
    
    int ch = Str_n.get(cs1, pos, Sys.context);
    
    if (ch == 0) 
      return 0;
    
    while (ch != 0)
    {
      if (ch == '.')
        fst = 10;
      else
        if (ch < '0' || ch > '9')
          return 0;
        else {
          fint = fint*10 + (ch-'0');
          fdec = fdec * fst;
        }        

      ch = Str_n.get(cs1, ++pos, Sys.context);
    }
    // sign is only 1 or -1, so dividing by it flips the sign just as multiplying would.
    return (fint/fdec)/sign;
  }

  
  /**
   * Slides cs2 along cs1 one offset at a time and moves on at the first mismatch. It returns the
   * offset or -1 and tries only offsets where pos+len2 is below len1.
   */
  public int posStr(StrRef cs1, StrRef cs2)
  {
	int pos = 0;
    int len1 = Str_n.length(cs1, Sys.context);
    int len2 = Str_n.length(cs2, Sys.context);
	boolean found = false;
    while(found == false && ((pos+len2)>=len1) == false)
    {
      for (int i=0; i<len2; i++)
      {
        if (Str_n.get(cs1, i+pos, Sys.context) != Str_n.get(cs2, i, Sys.context))
        {
  		pos++;
  		found = false;
  		break;
        } else
          found = true;
      }
    }

    if (found)
      return pos;
    else
      return -1;
  }

  ////////////////////////////////////////////////////////////////
  // Utilities
  ////////////////////////////////////////////////////////////////
  
  public void TcpPrintln(StrRef msg, byte debug)
  {
	// Exactly Str_n.length(msg) bytes are written to client. A non-zero debug argument, which
	// shadows the field, echoes msg first.
	byte[] request = Str_n.toBytes(msg, Sys.context);
    if (debug != 0)
      Sys.out.print(msg);
	TcpSocket_n.write(client, request, 0, Str_n.length(msg, Sys.context), Sys.context);
  }

  public void println(StrRef msg)
  {
    status.copyFromStr(msg);
    changed(KitConst.slotgetBool_status);
  }
  
  public Buf hostAddress = new Buf();
  
  public int port;

  public Buf apiKey = new Buf();
  
  public long updateInterval;

  public int feedid;
  
  public byte debug;
  
  public float out;

  public Buf status = new Buf();
  
  public byte enable;
  
  public int mode;
  
  public long timeout;
  
  public TcpSocket client = new TcpSocket();
  
  public IpAddr addr = new IpAddr();
  
  /**
   * 400 bytes: the 399-byte read limit plus one for the terminator at bin[n].
   */
  public byte[] bin = new byte[400];
  
  public StrRef tempStr = StrRef.make(32);
  
  /**
   * enable starts at 0, so nothing is requested until it is set to 1. updateInterval defaults to
   * 120, scaled by 1,000,000,000 ticks in execute.
   */
  public void _iInit()
  {
   super._iInit();
   super.type = KitConst.typegetFloat;
   hostAddress._iInit(16);
   hostAddress.copyFromStr(KitConst.str22);
   port = 80;
   apiKey._iInit(50);
   apiKey.copyFromStr(KitConst.str37);
   updateInterval = 2L*60L;
   feedid = 0;
   out = 0;
   status._iInit(64);
   enable = 0;
   status.copyFromStr(KitConst.str24);
   timeout = 0L;
   mode = 0;
   client._iInit();
   addr._iInit();
   Str_n._iInit(tempStr, 32, Sys.context);
  }
 
}
