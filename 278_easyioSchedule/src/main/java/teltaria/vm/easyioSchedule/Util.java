package teltaria.vm.easyioSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class Util
{
    // Nothing to size: subStr writes into the 12-byte KitConst.str78.
    public static void _sInit()
    {
    }

    //function to return a substring of string from start to end index (those characters inclusive)
    public static StrRef subStr(StrRef str,int start, int end)
    {
        int i;
        // Every call writes into the same shared string, so a result must be copied or used before
        // the next subStr call. The end index is inclusive, e.g. (s,0,3) on "0800-1730" gives
        // "0800".
        StrRef s=KitConst.str78;
        for(i=start;i<=end;++i)
        {
            Str_n.set(s,i-start,Str_n.get(str,i,Sys.context),Sys.context);
        }
        Str_n.set(s,end-start+1,0,Sys.context);//append a 0 to the end make substring concat properly      
        return s;

    
    }
    
    //change a 2 digit string to int, for converting time only
    public static int getNum2(StrRef s)
    {
        // Subtracting 48 turns an ASCII digit into its value, e.g. "17" gives 17. Digits are not
        // validated here.
        return (Str_n.get(s,0,Sys.context)-48)*10+(Str_n.get(s,1,Sys.context)-48);
    
    }
     //change a 4 digit string to int, for converting time only
    public static int getNum4(StrRef s)
    {
        int i;
        int n=0;
        int coff=1000;
        for (i=0;i<4;++i)
        {
            // Place values 1000, 100, 10, 1, e.g. "0815" gives 815.
            n+=(Str_n.get(s,i,Sys.context)-48)*coff;
            coff=coff/10;
        }
        return n;
    
    }
    
    public static void writebuff(Buf buf,StrRef s)
    {
                //find the buf position
        Str_n.toBytes(s,Sys.context);
        int len=Str_n.length(s,Sys.context);
        int pos;
        if(buf.size==0)
          pos=0;
        else
          pos=buf.size-1;
      
      // size counts the trailing zero. Appending overwrites it and writes a new one, e.g. "ab"
      // plus "cd" goes from size 3 to size 5.
      if (buf.size > 0) buf.size--; // trim off last framing zero

      // now copy string into end of buffer
      int i = 0;
      while(i++ < Str_n.length(s,Sys.context)) 
          buf.bytes[buf.size++] = Str_n.get(s,i-1,Sys.context);// copy body
    
      buf.bytes[buf.size++] = 0; // add framing zero
    }
    
    public static void clearbuff(Buf buf)
    {
        //clear buffer
        int end=buf.size&0xffff;
        int n;
        for(n=0;n<end;++n)
        {
            buf.bytes[n]=0;
        }
        buf.size=0;
    
    
    }
    
    //return slot
    public static Slot getSlot(StrRef name,Type targetType)
    {
        // A null type gives no slot.
        if (targetType != null)
        {
            return targetType.findSlot(name);
        }
        else
        {
            return null;
        }
    
    }
    
    //get hour from time in format==hhmm, for schedule only
    public static int getHour(StrRef s)
    {
      return getNum2(Util.subStr(s,0,1));
    }
    
    //get min from time in format==hhmm, for schedule only
    public static int getMin(StrRef s)
    {
      return getNum2(Util.subStr(s,2,3));
    }
    
    //range check of a time in format hhmm
     public static byte checkTime(StrRef s)
    {
      int hour;
      int mins;
      hour=getNum2(subStr(s,0,1));
      mins=getNum2(subStr(s,2,3));
      // Accepts 00-23 hours and 00-59 minutes. Digits must already have been checked.
      if (hour>23)
      {
        return 0;
      }
      if (mins>59)
      {
        return 0;
      }     
       return 1;
    }
     //format checking of hhmm-hhmm
    public static byte checkTimeFormat(StrRef str)
    {
      int i;
      // Checks only indexes 0-8; characters after the ninth are not examined.
      for (i=0;i<9;++i)
      {
        if (i==4)//for the seperator at index 4
        {
          if (Str_n.get(str,i,Sys.context)!='-')
          {
            return 0;
          }
        }
        else if (isNum( Str_n.get(str,i,Sys.context))==0)//check everything else is a digit
        {
          return 0;
        }
      }
      return 1;
    
    }
    
     //format checking of hhmm
    public static byte checkTimeFormatSingle(StrRef s)
    {
      int i;
      for (i=0;i<4;++i)
      {
        if (isNum( Str_n.get(s,i,Sys.context))==0)//check everything else is a digit
        {
          return 0;
        }
      }
      return 1;
    }
    
    public static byte isNum(int n)
    {
       n=n-48;
       if ((n<0)||(n>9))
       {
           return 0;
       }
       return 1;
    
    }
    
    //format check of MM/dd/yy where * is acceptable
     public static byte checkDateFormat(StrRef s,byte wildcard)
    {
        int i; 
       for (i=0;i<8;++i)
       {
           //check xx/xx/xx format
           if ((i==2)||(i==5))//for the seperaor
           {
               if (Str_n.get(s,i,Sys.context)!='/')
               {
                   return 0;
               } 
           }
           else if (((i==0)||(i==3)||(i==6))&&(Str_n.get(s,i,Sys.context)=='*'))
           {
               //check double wildcard
               i++;//get the next character
               if (Str_n.get(s,i,Sys.context)!='*')
               {
                   return 0;
               }
           }
           else//check everything else is a digit
           {
                if (isNum( Str_n.get(s,i,Sys.context))==0)
                {
                  return 0;
                }
           }

       }
       return 1;
    
    }

    public void _iInit()
    {
    }
        
}
