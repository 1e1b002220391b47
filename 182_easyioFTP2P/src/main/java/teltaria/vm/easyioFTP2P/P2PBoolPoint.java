/*
 * Mirrors one boolean bit of a P2P point, addressed by the inherited address and by bit, between
 * the slot layer and P2p. execute runs in three phases driven by the inherited flags: a startup
 * pass (startValue set) seeds out from defaultValue and reconciles the point name; a first normal
 * pass (bIsFirstTime set) pushes in to P2p; every later pass reads the bit into out and re-checks
 * the remote name at most every 250 ticks. changed pushes local edits of pointName and in to P2p,
 * but only after startup has finished and while isConfigOk reports nonzero. _iInit must run before
 * the first execute so that pointName has its 16-byte capacity.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
 * easy:P2PBoolPoint, boolean point of the P2P protocol layer
 */
public class P2PBoolPoint
    extends P2PPoint
{



//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  /**
   * bit
   */
  public int bit;  

  /**
   * in
   */
  public byte in; 

  /**
   * out
   */
  public byte out;  

  /**
   * defaultValue
   */
  public byte defaultValue; 

  /**
   * pointName
   */
  public Buf pointName;  

  /**
   * in value taken on the first cycle
   */
  public byte lastIn;

  /**
   * tick at which the point name is polled next
   */
  public long pollTimer;

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////

/**
   *  setTrue
   */
  public void setTrue()
  {  
    // Routes the write through setBool on the in slot rather than assigning the field, so the slot
    // handle KitConst.slotP2PBoolPoint_in must be set.
    setBool(KitConst.slotP2PBoolPoint_in, (byte)1);
  }

/**
   *  setFalse
   */
  public void setFalse()
  {  
    // Same path as setTrue, with 0 as the value.
    setBool(KitConst.slotP2PBoolPoint_in, (byte)0);
  }

  /**
   * execute
   */
  public void execute()
  {
    // The parent's execute runs first on every cycle, before any config check.
    super.execute();
    if (isConfigOk() != 0) {
        // startValue is cleared before the later changed call, so that call is not swallowed by
        // the startValue guard in changed.
        if (startValue != 0) {
            // first cycle: apply the default value and sync the point name
            startValue = 0;
            // out starts from defaultValue; it is written to P2p only when the service's
            // isDefaultValue returns nonzero, and that write passes 0 as the last argument.
            setBool(KitConst.slotP2PBoolPoint_out, defaultValue);
            if (getP2pService().isDefaultValue() != 0)
                P2p.setBooleanValue(address, bit, out, (byte)0);
            // An empty remote name is replaced with the local one; otherwise the remote name wins.
            // In the second case changed runs and compares the names, but they now match, so no
            // write goes back to P2p.
            if (Str_n.length(P2p.getPointName(address), Sys.context) == 0) {
                P2p.setPointName(address, pointName, (byte)0);
            } else {
                pointName.copyFromStr(P2p.getPointName(address));
                changed(KitConst.slotP2PBoolPoint_pointName);
            }
            setOk();
        } else {
            // Runs on the first cycle after startup only; lastIn records the in value at that
            // moment.
            if (bIsFirstTime != 0) {
                lastIn = in;
                bIsFirstTime = 0;
                // 2 is the null boolean
                if (readWrite != 0 && (in != 2)) {
                    /* copy input to P2P*/
                    P2p.setBooleanValue(address, bit, in, (byte)1);
                }
            }

            // After the first pass, out always follows the remote bit, and defaultValue is then
            // set from out, so the next startup begins from the last value read.
            setBool(KitConst.slotP2PBoolPoint_out, P2p.getBooleanValue(address, bit));
            setBool(KitConst.slotP2PBoolPoint_defaultValue, out);
            // Throttles the name check. For example, a poll at tick 1000 sets pollTimer to 1250,
            // and ticks 1001 to 1249 return here without reaching setOk.
            if ((getTick() < pollTimer))
            {
                return;
            }
            pollTimer = getTick() + 250L;
            {
                // Text comparison of the local buffer against the remote name; on a mismatch the
                // remote name is copied in, so P2p is the source of truth during polling.
                byte samePointName = Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context);

                if (samePointName == 0) {
                    pointName.copyFromStr(P2p.getPointName(address));
                    // Reaches changed with the names equal, so the pointName branch there does not
                    // write back.
                    changed(KitConst.slotP2PBoolPoint_pointName);
                }
            }
            setOk();
        }
    } else {
        setOk();
        generateFault();
    }

  }

/**
   * changed
   */
  public void changed(Slot slot)
  {
    // The parent's handler runs first; the early return that follows ignores every change during
    // startup, including the changes that execute itself makes while startValue is set.
    super.changed(slot);
    if (startValue != 0) return;
    if (isConfigOk() != 0) {
        // Name matched by reference to the kit constant; a local name edit is pushed to P2p with
        // last argument 1 only when it differs from the remote name, which avoids redundant
        // writes.
        if (slot.name == KitConst.namePointName) {
            byte samePointName = Str_n.equals(Buf_n.toStr(pointName, Sys.context), P2p.getPointName(address), Sys.context);
            if (samePointName == 0)
                P2p.setPointName(address, pointName, (byte)1);

        }
        else if (slot == KitConst.slotP2PBoolPoint_in) {
            // Mirrors the in handling in execute's first pass, so a change to in reaches P2p only
            // when readWrite is nonzero and in is not 2.
            if (readWrite != 0 && (in != 2)) {
                /* copy input to P2P*/
                P2p.setBooleanValue(address, bit, in, (byte)1);
            }
        }
    }
    
  }

  public P2PBoolPoint()
  {
    // Allocates the buffer object only; its size and contents are set in _iInit.
    pointName = new Buf();
  }

  /**
   * @suppress
   * Initialize a new P2PBoolPoint instance for in-place construction.
   */
  public void _iInit()
  {
    // Parent state is initialized first; the type assigned after it then takes precedence over
    // anything the parent set.
    super._iInit();
    type = KitConst.typeP2PBoolPoint;
    bit = 0;
    out = 0;
    defaultValue = 0;
    // Gives pointName a capacity of 16 before copying into it; the copy needs the buffer to be
    // sized first.
    pointName._iInit(16);
    pointName.copyFromStr(KitConst.emptyString);
  }
}
