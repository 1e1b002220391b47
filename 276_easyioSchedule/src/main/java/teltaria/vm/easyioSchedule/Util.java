/*
 * Helpers for the schedule component: fixed-position parsing of HHMM text into numbers, checks for
 * the nine-character schedule form and a date form, appending to zero-terminated Buf contents, and
 * slot lookup by name. Parsing uses ASCII arithmetic and assumes the caller has already checked
 * that the characters are digits.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

public class Util
 {
 
   // copies src[start..end] into a shared buffer and null-terminates it
   public static StrRef subStr(StrRef src, int start,int end) {
    
    // Every call returns the same shared string, so the result must be used or copied before the
    // next subStr call. For src 0830, start 2, end 3 it yields 30.
    StrRef ss =KitConst.str58;
    
    int c = start;
    while (c <= end) {
      Str_n.set(ss, c - start, Str_n.get(src, c, Sys.context), Sys.context);
      c += 1;
    }      
    Str_n.set(ss, end - start + 1, 0, Sys.context);
    return ss;
  }
 
   public static int getHour(StrRef str){   
    return  getNum2(subStr(str,0,1));    
  }
  
   public static int getMin(StrRef str){ 
    return  getNum2(subStr(str,2,3));  
   }  
  
   public static int getNum2(StrRef str){
    // Subtracting 48 turns an ASCII digit into its value: 08 gives 0*10 + 8 = 8.
    return ((Str_n.get(str,0, Sys.context)-48)*10 + (Str_n.get(str,1, Sys.context)-48));
  }
   
   public static int getNum4(StrRef str){   
    int result=0,t=1000; 
    
    for (int i=0;!(i>=4);i++)
    {
      // Weights run 1000, 100, 10, 1: 1715 gives 1000 + 700 + 10 + 5.
      result=result+(Str_n.get(str,i, Sys.context)-48)*t ;
      t=t/10 ;
    
    }
      return result ;
   
   }
   
   public static void writebuff(Buf b, StrRef src) {
    
   byte[] tb = Str_n.toBytes(src, Sys.context);
   int length = Str_n.length(src, Sys.context);
    
    // append over the previous terminator; an empty buffer also gets room for one
    int pos = (b.size & 0xffff) == 0 ? 0 : (b.size & 0xffff) - 1;
    int len = length + (pos == 0 ? 1 : 0);
    
    Sys_n.copy(tb, 0, b.bytes, pos, length, Sys.context);
    
    b.size += len;
    
  }
   
   /**
    * Only the first size bytes are zeroed, so it must run while size still covers the used text.
    */
   public static void clearbuff(Buf b) { 
       
        for( int i=0; (i < (b.size & 0xffff));i++)
        {
           b.bytes[i]=0;
        }
    }
   
   public static Slot getSlot( StrRef str,Type t){
    
    Slot s = null;
    
    if (t != null)
      s = t.findSlot(str);
    
    return s;
  
  }
   
  public static byte checkTime(StrRef str){   
    
       int hour=getNum2(subStr(str,0,1));   
       int min=getNum2(subStr(str,2,3));
      // For example, 2460 gives hour 24 and fails.
      if(hour>23){  
        return (byte) 0;    
      }    
       if(min>59){      
         return (byte) 0;  
       }  
         return (byte) 1;
}

  /**
   * Requires four digits, a dash, then four digits, as in 0830-1715; 830-1715 fails at index 3,
   * where the dash minus 48 is negative.
   */
  public static byte checkTimeFormat(StrRef str){
    
    for (int c=0;!(c>= 9);c++)
      {  
          if(c==4){
            
             if(Str_n.get(str,c, Sys.context)!='-')
              
              return (byte)0;
        }
        else    //not -
        {
          int t=Str_n.get(str,c, Sys.context)-48;
          
          if(t<0 || t>9)  //is not 0-9
            
            return (byte)0 ;  
             
         }
      
      }     
      return (byte)1 ;  
  }
 
  /**
   * Eight characters with slashes at 2 and 5; each pair at 0, 3 and 6 is either two digits or two
   * asterisks.
   */
  public static byte checkDateFormat(StrRef str, byte month){
    
    for (int c=0;!(c>= 8);c++)
    {
      
      if(c==2||c==5) // separator position
      {
        if(Str_n.get(str,c, Sys.context)!='/')
          
          return (byte)0 ;
        
        continue ;
      
      }
      else if((c==0 ||c==3 ||c==6) 
          && (Str_n.get(str,c, Sys.context)=='*'))
      {
        c++;
        
        if( Str_n.get(str,c, Sys.context)!='*')
          
          return (byte)0 ;
      
      }
      else  
      {
        int t=Str_n.get(str,c, Sys.context)-48;
        
        if(t<0 || t>9)  //is not 0-9
          
          return (byte)0 ;
      }
    }
    return (byte)1 ;
  
  }
    
   public void _iInit()
       {}
}
