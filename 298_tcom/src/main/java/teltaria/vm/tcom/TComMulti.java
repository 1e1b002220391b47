/*
 * Answers multi-property read requests: process dispatches on the received command byte, and
 * readPropReq decodes a count and that many id/property pairs from svc.in and writes one record
 * per pair to svc.addrOut. prepareResponse then writes the reply header into svc.out, and the
 * bytes of svc.buff are appended after it. getOverrideState supplies the meta byte for components
 * of certain kits.
 */
package teltaria.vm.tcom;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class TComMulti {

  public void _iInit()
  {
  }

  public static void process(TComService svc, TComSession session, SendPacket pkt)
  {
    // Only command byte 114 (a difference of 0) reaches readPropReq, but every command still goes
    // through the send and the age reset below.
    switch ((pkt.rcvCmd & 0xff) - 114)
    {
    case 0:
      readPropReq(svc, session, pkt);
      break;

    default:break;
    }
    svc.send(session);
    pkt.age = 0;
  }

  public static void readPropReq(TComService svc, TComSession session, SendPacket pkt)
  {
    BufInStream in = svc.in;
    // The first byte is the entry count; a count of zero yields a reply that has only the header.
    int n = in.read();
    svc.clearBuffer();

    OutStream out = svc.addrOut;
    for(int i=0; i<n; i++)
    {
      pkt.id = (short) in.readU2();
      pkt.prop = (short) in.readU2();
  
      // resolve id,prop
      Component c = Sys.app.lookup(pkt.id & 0xffff);
      Slot s = null;
      // Each entry yields exactly one record: a 0x21 byte when the component is missing or the
      // slot is absent or not a property, and otherwise an 'R' record.
      if (!(c != null))
        out.write(0x21);
  
      if ((c != null))
      {
        s = c.type.slot(pkt.prop & 0xffff);
        if (!(s != null) || s.isProp() == 0)
          out.write(0x21);
      }
  
      // if we have a component and property
      if ((c != null) && (s != null) && s.isProp() != 0)
      {
        // write response code
        out.write('R');

        // writing property value type
        out.write(s.type.id);
  
        // writing meta data
        if (Str_n.equals(c.type.kit.name, KitConst.str18, Sys.context) != 0 || 
        	Str_n.equals(c.type.kit.name, KitConst.str19, Sys.context) != 0 ||        	
        	Str_n.equals(c.type.kit.name, KitConst.str25, Sys.context) != 0 )
        {
        	// override flags of priority and output components
        	int meta = 0;
        	if (Str_n.equals(c.type.name, KitConst.str20, Sys.context) != 0 || Str_n.equals(c.type.name, KitConst.str21, Sys.context) != 0)
        	{
            	// Both checks run in order, so when both slots are set the later check wins and
            	// meta ends as 1, not 8.
            	if (getOverrideState(c,11) == 1) meta = 8;
            	if (getOverrideState(c,4) == 1) meta = 1;
        	} else {
        		if (Str_n.equals(c.type.name, KitConst.str22, Sys.context) != 0)
        		{
                	if (getOverrideState(c,14) == 1) meta = 8;
                	if (getOverrideState(c,7) == 1) meta = 1;
        		} else {
            		if (Str_n.equals(c.type.name, KitConst.str23, Sys.context) != 0)
            		{
                    	if (getOverrideState(c,20) == 1) meta = 8;
                    	if (getOverrideState(c,13) == 1) meta = 1;
            		} else {            			            			

            			meta = 0;
            		}
        		}
        	}
        	out.write(meta);
        } else {       
        	out.write(0);
        }

        // save property value to the stream
        c.saveProp(out, s);        
      }      
    }
    
    // prepare packet response
    out = prepareResponse(svc, session, pkt);
    out.writeBytes(svc.buff.bytes, 0, svc.buff.size & 0xffff);
  }

  public static byte getOverrideState(Component c, int slot_id)
  {
	  byte res=0;
	  Slot thisslot = c.type.slot(slot_id);
	  if (thisslot != null)
	  {
		  // A type id 1 slot is read as a bool, where 2 means null; a type id 6 slot is read as a
		  // float, where NaN means unset; any other type, or a missing slot, gives 0.
		  if (thisslot.type.id == 1)
		  {
			  // 2 is the null bool value
			  if (Component_n.getBool(c,thisslot,Sys.context) == 2)
				  return 0;
			  else
				  return 1;
		  }
		  if (thisslot.type.id == 6)
		  {
			  if (VmUtil.floatEQ(Component_n.getFloat(c,thisslot,Sys.context),Float.NaN))			  	
				  return 0;
			  else
				  return 1;
		  }
	  }
	  return res;
  }

  public static OutStream prepareResponse(TComService svc, TComSession session, SendPacket pkt)
  { 
    svc.packet.clear();
    OutStream out = svc.out;

    // The header is three 16-bit values: the session id, the request's local id and the constant
    // 127.
    out.writeI2(session.id());

    out.writeI2(pkt.localId & 0xffff);
    out.writeI2(127);
    return out;
  }

}
