/*
 * Polls a TCP server on a timer and turns its reply into the boolean out slot. execute is a state
 * machine run once per call, doing at most one stage per call: case 0 waits updateInterval seconds
 * and opens the connection through mode0, case 1 waits for the connect and writes the request
 * through mode1, and case 2 waits one second and parses the reply through mode2. The fields mode
 * and timeout carry the state between calls, and timeout holds the tick count at which the current
 * stage began. Progress and errors are reported through println, which fills the status slot
 * rather than the console.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.StrRef;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class getBool extends Component
{
   public Buf hostAddress = new Buf();
   public int port;
   public Buf apiKey = new Buf();
   /**
    * Interval between polls, in seconds; execute multiplies it by 1000000000 to compare against
    * the tick counter.
    */
   public long updateInterval;
   public int feedid;
   public byte debug;
   public byte out;
   public Buf status = new Buf();


      /**
       * execute returns at once while this is zero, so no polling happens until it is set nonzero.
       */
      public byte enable;                                  
      /**
       * Current stage of execute: 0 is idle/waiting, 1 is connecting, 2 is awaiting the reply, 3
       * is pausing; any other value is reset to 0.
       */
      public int mode;                                     
      /**
       * Tick count at which the current stage started; every timed check in execute measures from
       * here.
       */
      public long timeout;                                 
      public TcpSocket client = new TcpSocket();           
      public IpAddr addr = new IpAddr();                   
      /**
       * Receive buffer; mode2 reads at most 399 bytes so index n is always free for the
       * terminating zero.
       */
      public byte[] bin = new byte[400];                
      public StrRef tempStr = StrRef.make(32);             
      
   public void start()
   {
      timeout = Sys_n.ticks(Sys.context);               
   }
   public void stop()
   {
      TcpSocket_n.close(client, Sys.context);           
   }
      public void get ()                                   
      {                                                    
        // Zeroing timeout and mode forces stage 0 with the interval check measured from tick 0, so
        // it passes once the tick counter exceeds updateInterval seconds.
        timeout = 0;                                       
        mode = 0;                                          
        execute();                                         
      }                                                    

   
   public void execute()
   {
      if (enable == 0) return;                              
      switch (mode)
      {
        //start update
        case 0:
          // Example: with updateInterval 120 the poll starts once ticks exceed timeout +
          // 120000000000, i.e. 120 s after the last stage began.
          if (Sys_n.ticks(Sys.context) > (timeout + 1000000000L * updateInterval)) //updateInterval in seconds
          {
            println(KitConst.str0);                   
            mode0 ();                                      
          }
          break;
        //wait for connection
        case 1:
          // Only send the request once the non-blocking connect has completed and the socket is
          // still open.
          if (TcpSocket_n.finishConnect(client, Sys.context) != 0 && client.isClosed() == 0)
          {
            println(KitConst.str59);                  
            mode1 ();                                      
            break;
          }
          // Give up if the connect has not finished within 5 s (5000000000 ticks) of mode0.
          if (Sys_n.ticks(Sys.context) > (timeout + 5000000000L))
          {
            println(KitConst.str2);                   
            closeConnection ();                            
          }
          break;
        //wait for response
        case 2:
          // The reply is read only once, one second after the request was written; the following
          // closeConnection restarts the interval clock, so the next poll waits a full
          // updateInterval.
          if (Sys_n.ticks(Sys.context) > (timeout + 1000000000L))
          {
            if (mode2 () != 0) mode = 0;                        
            else {
                   println(KitConst.str60);     
                   mode = 3;
                 }                  
            closeConnection ();                           
          }
          break;
        //wait before starting again
        case 3:
          if (Sys_n.ticks(Sys.context) > (timeout + 1000000000L))
          {
            mode = 0;
          }
          break;       
        
        default:
          mode = 0;
          break;
      }
   }
      /**
       * Closes the socket, returns to stage 0 and stamps timeout with the current tick.
       */
      public void closeConnection ()                       
      {                                                    
        TcpSocket_n.close(client, Sys.context);           
        mode = 0;                                         
        timeout = Sys_n.ticks(Sys.context);               
      }                                                    

      public void mode0 ()                                 
      {                                                    
        // Closes any earlier socket first so the connect below starts on a fresh one.
        TcpSocket_n.close(client, Sys.context);           
        
        //hostAddress
        if (addr.parse(Buf_n.toStr(hostAddress, Sys.context)) == 0)                    
        {                                                  
          // mode and timeout are left unchanged here, so the interval check in stage 0 still
          // passes and the next execute call retries at once; the same holds for a failed connect.
          println(KitConst.str4);                   
          return;
        }                                                
        
        if (TcpSocket_n.connect (client, addr, port, Sys.context) == 0)               
        {                                                  
          println(KitConst.str5);                   
          return;                                          
        }                                                  
        // Only reached after a successful connect call; the connect may still be pending, which
        // stage 1 polls.
        mode = 1;                                          
        timeout = Sys_n.ticks(Sys.context);               
      }                                                    

      public void mode1 ()                                 
      {                                                    
        // Writes the request as a fixed sequence of pieces: constant text, the feed id, the API
        // key, the host name (replaced by a constant when hostAddress equals str63), then closing
        // constants.
        TcpPrintln(KitConst.str61, debug);                
        TcpPrintln(Sys_n.intStr(feedid, Sys.context), debug);                                         
        TcpPrintln(KitConst.str62, debug);                
        TcpPrintln(Buf_n.toStr(apiKey, Sys.context), debug);                                       
        TcpPrintln(KitConst.str11, debug);                
        //host
        if (Str_n.equals(Buf_n.toStr(hostAddress, Sys.context), KitConst.str63, Sys.context) != 0)
          TcpPrintln(KitConst.str64, debug);          
        else TcpPrintln(Buf_n.toStr(hostAddress, Sys.context), debug);                    
        TcpPrintln(KitConst.str12, debug);                
        TcpPrintln(KitConst.str13, debug);                
        TcpPrintln(KitConst.str14, debug);                
        // Request written; stage 2 waits one second from this tick before reading.
        mode = 2;                                          
        timeout = Sys_n.ticks(Sys.context);               
      }                                                    

      public byte mode2 ()                                 
      {                                                    
        //leave room for the terminating zero
        int n = TcpSocket_n.read (client, bin, 0, 399, Sys.context);      
        //get string if success
        if (n > 2)
        {                                                  
          // Terminates the received bytes so fromBytes stops at the end of this reply.
          bin[n] = (byte)0;                                
          StrRef strR = KitConst.str16;                     
          strR = Str_n.fromBytes(bin, 0, Sys.context);                                                 
          if (debug != 0) ((OutStream)Sys.out).print(strR);       
          
          //update complete
          if (debug != 0) ((OutStream)Sys.out).print(KitConst.str65);            
          // Locates the marker text; the value is taken 14 bytes past the start of the match.
          int tempInt = posStr(strR, KitConst.str66);
          // Rejects a missing marker or a match so close to the end that no value byte was
          // received.
          if (tempInt < 0 || tempInt + 14 >= n)
          {
            println(KitConst.str67);
            return 0;
          }
          //value starts 14 chars after the match
          StrRef subStr = Str_n.fromBytes(bin, tempInt + 14, Sys.context);
          // True only for the two bytes '1' then '"' at that position; e.g. 1" gives 1, while 0"
          // or 10 give 0.
          if (Str_n.get(subStr, 0, Sys.context) == (byte)('1') && Str_n.get(subStr, 1, Sys.context) == (byte)('"'))
            setBool(KitConst.slotgetBool_out, (byte)1);
          else setBool(KitConst.slotgetBool_out, (byte)0);
          println(KitConst.str3);                   
          return 1;                                     
        }                                                  
        else                                               
        {                                                  
          //return failure
          println(KitConst.str67);                  
          return 0;                                    
        }                                                  
      }                                                    

      //find string in string 
      //return index of subStr in baseStr
      //if subStr is not existed in baseStr return -1 
   public int posStr(StrRef strBase, StrRef subStr)                           
{
    // Naive scan: at each start index i compare the pattern byte by byte, advance i on the first
    // mismatch, and stop when every byte matched. Example: base xabcx, sub bc returns 2.
    int i = 0;
    int base_len = Str_n.length(strBase, Sys.context);
    int sub_len = Str_n.length(subStr, Sys.context);
    boolean match = false;
    while (!match && (i+sub_len < base_len))
    {
       for (int j=0; j<sub_len; j++)
       {
          if (Str_n.get(strBase, j+i, Sys.context) != Str_n.get(subStr, j, Sys.context))
          {
             i++;
             match = false;
             break;
          }
          else match = true; 
       }
    }
    if (match)
       return i;
    else return -1;
 }
      public void TcpPrintln(StrRef s, byte debugFlag)                                                     
      {                                                    
        // This local array is separate from the bin field, so writing a request does not touch the
        // receive buffer.
        byte[] bin = Str_n.toBytes(s, Sys.context);           
        if (debugFlag != 0) ((OutStream)Sys.out).print(s);           
        TcpSocket_n.write(client, bin, 0, Str_n.length(s, Sys.context), Sys.context);
      } 
      
      public void println(StrRef s)
  {
      // Stores the message in status and signals a change on the status slot so it propagates.
      status.copyFromStr(s);
      changed(KitConst.slotgetBool_status);
  } 
   public void 		 _iInit()
   {
      super._iInit();
      super.type = KitConst.typegetBool; 
      
      hostAddress._iInit(16);                                                        
      hostAddress.copyFromStr(KitConst.str22);                               
      // Defaults: port 80 and a 120 s poll interval; hostAddress holds up to 16 bytes, apiKey 50
      // and status 64.
      port = 80;
      apiKey._iInit(50);                                                                       
      apiKey.copyFromStr(KitConst.str68);                                                     
      updateInterval = 120;                             
      feedid = 0;

      out = 0;                                                                           
      status._iInit(64);                                               //status
      status.copyFromStr(KitConst.str24);                                    
      enable = 0;                                                                        
      mode = 0;                                                                          
      timeout = 0L;                                                          
      client._iInit();                                                               
      addr._iInit();                                                                 
      Str_n._iInit(tempStr, 32, Sys.context);      
   }


}
