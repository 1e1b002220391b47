/*
 * Polls a TCP server on a timer and parses a decimal number from its reply into the float out
 * slot. execute advances one stage per call, tracked by mode and timeout: stage 0 waits
 * updateInterval seconds and connects via mode0, stage 1 waits for the connect and sends the
 * request via mode1, and stage 2 waits one second and reads via mode2. mode2 finds a marker in the
 * reply, cuts the text at the next quote and converts it with parseFloat. Status text goes through
 * println into a status buffer.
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

public class getFloat extends Component
{
   public Buf hostAddress = new Buf();
   public int port;
   public Buf apiKey = new Buf();
   /**
    * Poll period in seconds, turned into ticks by multiplying by 1000000000.
    */
   public long updateInterval;
   public int feedid;
   public byte debug;
   public float out;
   public Buf status = new Buf();


      public byte enable;                                  
      public int mode;                                     
      /**
       * Tick value recorded when the current stage began; stages 0–3 compare the current tick
       * against it.
       */
      public long timeout;                                 
      public TcpSocket client = new TcpSocket();           
      public IpAddr addr = new IpAddr();                   
      /**
       * Reply buffer sized so a 399-byte read plus a terminating zero fits.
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
        // Resetting both fields makes stage 0 run now, provided the tick counter already exceeds
        // updateInterval seconds.
        timeout = 0;                                       
        mode = 0;                                          
        execute();                                         
      }                                                    

   
   public void execute()
   {
      if (enable == 0) return;                              
      switch (mode)
      {
        //float update
        case 0:
          // Example: updateInterval 120 means waiting until ticks pass timeout + 120000000000.
          if (Sys_n.ticks(Sys.context) > (timeout + 1000000000L * updateInterval)) //updateInterval in seconds
          {
            println(KitConst.str0);                   
            mode0 ();                                      
          }
          break;
        //wait for connection
        case 1:
          // The request is written only after the pending connect completes on a socket that has
          // not closed.
          if (TcpSocket_n.finishConnect(client, Sys.context) != 0 && client.isClosed() == 0)
          {
            println(KitConst.str59);                  
            mode1 ();                                      
            break;
          }
          // Connect timeout of 5 s measured from the tick stamped in mode0.
          if (Sys_n.ticks(Sys.context) > (timeout + 5000000000L))
          {
            println(KitConst.str2);                   
            closeConnection ();                            
          }
          break;
        //wait for response
        case 2:
          // One read, one second after the request; closeConnection then stamps timeout, so the
          // next poll comes a full interval later.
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
      public void closeConnection ()                       
      {                                                    
        TcpSocket_n.close(client, Sys.context);           
        mode = 0;                                         
        timeout = Sys_n.ticks(Sys.context);               
      }                                                    

      public void mode0 ()                                 
      {                                                    
        // Drops the previous connection before parsing the address and connecting again.
        TcpSocket_n.close(client, Sys.context);           
        
        //hostAddress
        if (addr.parse(Buf_n.toStr(hostAddress, Sys.context)) == 0)                    
        {                                                  
          // On a bad address or failed connect, stage 0 stays active with the old timeout, so each
          // further execute call retries.
          println(KitConst.str4);                   
          return;
        }                                                
        
        if (TcpSocket_n.connect (client, addr, port, Sys.context) == 0)               
        {                                                  
          println(KitConst.str5);                   
          return;                                          
        }                                                  
        mode = 1;                                          
        timeout = Sys_n.ticks(Sys.context);               
      }                                                    

      public void mode1 ()                                 
      {                                                    
        // Sends constant fragments around the feed id, the API key and the host name; a
        // hostAddress equal to str63 is replaced by str64.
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
        // Moves to stage 2 and stamps the time the request went out.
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
          // Zero-terminates the n received bytes; n is at most 399, so this stays inside bin.
          bin[n] = (byte)0;                                
          StrRef strR = KitConst.str16;                     
          strR = Str_n.fromBytes(bin, 0, Sys.context);                                                 
          if (debug != 0) ((OutStream)Sys.out).print(strR);       
          
          //update complete
          if (debug != 0) ((OutStream)Sys.out).print(KitConst.str65);            
          // Finds the marker whose start lies 14 bytes before the value text.
          int tempInt = posStr(strR, KitConst.str66);
          // Fails when there is no marker or when nothing was received beyond the marker's 14
          // bytes.
          if (tempInt < 0 || tempInt + 14 >= n)
          {
            println(KitConst.str67);
            return 0;
          }
          //value starts 14 chars after the match and ends at the next quote
          StrRef subStr = Str_n.fromBytes(bin, tempInt + 14, Sys.context);
          // Cutting at the first quote leaves only the number; with no quote the rest of the reply
          // is parsed and any non-digit makes parseFloat return 0.
          int quoteIdx = Str_n.index(subStr, (byte)('"'), Sys.context);
          if (quoteIdx >= 0) Str_n.set(subStr, quoteIdx, 0, Sys.context);
          // A reply that parses to 0 because it is invalid is still written to out and reported as
          // success.
          setFloat(KitConst.slotgetFloat_out, parseFloat(subStr)); 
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

      //parse a decimal number, returns 0 on invalid input
      public float parseFloat(StrRef s)                                             
 {                                                         
         // value collects every digit as an integer; divider holds the sign and one factor of 10
         // per digit after the point.
         float value = 0.0f;                               
         int base = 0;                                     
         float divider = 1.0f;                             
         float x = 1.0f;                                     
         
         // A leading minus is folded into divider as -1, so the final division applies the sign.
         if (Str_n.get(s, 0, Sys.context) == (byte)('-'))                
         {                                                 
             base++;                                       
             divider = -1;                                 
         }                                                 
         
         // An empty string, or a lone minus, yields 0.
         if (Str_n.get(s, base, Sys.context) == 0 )                              
             return 0.0f;                                    
         
         while (true)                                    
         {                                                 
             // Reads until the terminating zero; base advances past each byte consumed.
             int c = Str_n.get(s, base++, Sys.context);                              
             if (c == 0) break;                                
             // After a point x becomes 10, so each later digit multiplies divider by 10; before it
             // x is 1 and divider is unchanged.
             if ( c == (byte)('.') ) {x = 10; continue;}             
             // Any byte other than a digit, the point or the ending zero rejects the whole string
             // with 0.
             if ((c < (byte)('0') || c > (byte)('9'))) return 0.0f;                  
             value = value * 10 + (c - (byte)('0'));                      
             divider *= x;                                   
         }                                                 
         // Example: -12.5 gives value 125 and divider -10, returning -12.5; 3 gives 3/1.
         return value/divider;                            
 }                                                         

      //find string in string 
      //return index of subStr in baseStr
      //if subStr is not existed in baseStr return -1 
   public int posStr(StrRef strBase, StrRef subStr)                           
{
    // Tries each start index i in turn, comparing the pattern byte by byte and moving i on at the
    // first mismatch; for base xabcx and sub bc it returns 2, and -1 when no start position
    // matches.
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
        // The local bin hides the receive-buffer field, so the outgoing bytes never overwrite
        // reply data.
        byte[] bin = Str_n.toBytes(s, Sys.context);           
        if (debugFlag != 0) ((OutStream)Sys.out).print(s);           
        TcpSocket_n.write(client, bin, 0, Str_n.length(s, Sys.context), Sys.context);
      } 
      
      public void println(StrRef s)
  {
      // Copies the message into status and raises a change on a status slot so listeners see the
      // new text.
      status.copyFromStr(s);
      changed(KitConst.slotgetBool_status);
  } 
   public void 		 _iInit()
   {
      super._iInit();
      super.type = KitConst.typegetFloat; 
      
      hostAddress._iInit(16);                                                        
      hostAddress.copyFromStr(KitConst.str22);                               
      port = 80;
      apiKey._iInit(50);                                                                       
      apiKey.copyFromStr(KitConst.str68);                                                     
      // Default poll every 120 s on port 80; buffers hold 16 bytes of host, 50 of API key and 64
      // of status.
      updateInterval = 120;                             
      feedid = 0;

      out = 0.0F;                                                                           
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
