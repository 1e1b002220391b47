/*
 * A schedule whose output is an integer with a text label. setOut copies the active entry's value
 * into out and resolves outLabel through getState. When there is no active entry or the value is
 * invalid, it falls back to setScheduleDef. getState looks the number up in outEnumList, which is
 * split on ',' into items. Each item is split at its first ':', both sides are trimmed, and the
 * left side is parsed as an integer.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.strArray;

public class enumSchedule extends schedule {

  public Buf outEnumList = new Buf(); // := [256]
  public Buf outLabel = new Buf(); // := [32]
  public int out;
  public int defValue; // = 0

  public Buf enumValue = new Buf();// := [16]
  public Buf enumText = new Buf();// := [32]

  public void changed(Slot slot) {
    super.changed(slot);
    // A change to the str84-named slot re-evaluates the output and notifies.
    if(slot.name == KitConst.str84) {
      triggerCheck();
      notifyChanges();
    }
  }

  public int getType() {
    return 3;
  }

  public void setOut(event evt) {
    Component ent = evt.getActiveEntry();
    if(ent == null) {
      setScheduleDef();
      return;
    }
    // An active entry that is not an enumEntry leaves out and outLabel unchanged.
    if (ent.type.is(KitConst.typeenumEntry) != 0) {
      enumEntry ee = (enumEntry)ent;
      int val = ee.value;
      if(Sys.isIntValid(val) != 0) {
        // out must be written before getState(out) reads it for the label.
        setInt(KitConst.slotenumSchedule_out, val);
        outLabel.copyFromStr(getState(out));
        changed(KitConst.slotenumSchedule_outLabel);
      } else {
        setScheduleDef();
      } //End isIntValid
    } //End isInstanceOf
  }

  public void setDefaultOut() {
    setInt(KitConst.slotenumSchedule_out, defValue);
    outLabel.copyFromStr(getState(out));
    changed(KitConst.slotenumSchedule_outLabel);
  }


  /**
   * After Str_n.trim, this also strips CR (13) and LF (10) from both ends. For example, "\n5\r"
   * gives idx 1 and len 2, so substr(1, 1) yields "5".
   */
  public StrRef trimJsonStr(StrRef str) {

    StrRef tmp = Str_n.trim(str, Sys.context);

    int idx = 0;
    while(((Str_n.get(tmp, idx, Sys.context) == 13)) || (Str_n.get(tmp, idx, Sys.context) == 10)) idx++;//Trim the leading \n and \r in string id
    int len = Str_n.length(tmp, Sys.context);
    int idxEnd = len-1;
    while((idxEnd >= 0) && (((Str_n.get(tmp, idxEnd, Sys.context) == 13)) || (Str_n.get(tmp, idxEnd, Sys.context) == 10))) {//Trim the ending \n and \r in string id
      idxEnd--;
      len--;
    }
    return Str_n.substr(tmp, idx, len-idx, Sys.context);

  }

  public StrRef getState(int val) {

    // For example, with "0:Off,1:On" and val 1, the first item parses 0 and is skipped, and the
    // second returns "On". Items without ':' are ignored.
    if((outEnumList.size & 0xffff) > 0) {
      strArray list = Str_n.split(Buf_n.toStr(outEnumList, Sys.context), ',', Sys.context);

      //Loop throw the list finding the one that matches the enum of the input   
      StrRef item;
      int idx;
      for(int i=0; i<list.getSize(); i++) {
        item = list.getStr(i);
        int len = Str_n.length(item, Sys.context);
        idx = Str_n.indexOf(item, ':', 0, Sys.context);
        if(idx >= 0) {
          enumValue.clear();
          enumValue.copyFromStr(Str_n.substr(item, 0, idx, Sys.context));
          // The raw slice is copied in first and then replaced by its trimmed form. The buffers
          // hold at most 16 and 32 characters.
          enumValue.copyFromStr(trimJsonStr(Buf_n.toStr(enumValue, Sys.context)));
          enumText.clear();
          enumText.copyFromStr(Str_n.substr(item, idx+1, len-idx-1, Sys.context));
          enumText.copyFromStr(trimJsonStr(Buf_n.toStr(enumText, Sys.context)));

          if(Str_n.parseInteger(Buf_n.toStr(enumValue, Sys.context), Sys.context) == val) {
            return Buf_n.toStr(enumText, Sys.context);
          }
        }
      }
     }

     // With no match, the label falls back to the number itself, or to str35 when it is invalid.
     if(Sys.isIntValid(val) != 0) return Sys_n.intStr(val, Sys.context);
     return KitConst.str35;
  }

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeenumSchedule;
    outEnumList._iInit(256);
    outLabel._iInit(32);
    defValue = 0;
    enumValue._iInit(16);
    enumText._iInit(32);
  }
}
