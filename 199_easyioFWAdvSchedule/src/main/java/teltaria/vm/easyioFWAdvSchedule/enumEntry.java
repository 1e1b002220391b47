/*
 * An enum-valued entry. getType returns 3, so getParentEvent accepts it only under an event whose
 * type is also 3. getValueStr gives the value as decimal text, or str35 when the value is invalid.
 * Under an enumSchedule, it wraps that text with the schedule's state label between constants in
 * tempValueStr. valueLabel is refreshed from it when the str40-named slot changes and on each
 * expired tick.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class enumEntry extends entry {

  public Buf valueLabel = new Buf(); // := [32]
  public int value;
  public StrRef tempValueStr = StrRef.make(48); 

  public void changed(Slot slot) {
    super.changed(slot);
    if(slot.name == KitConst.str40) {
      valueLabel.copyFromStr(getValueStr());
      changed(KitConst.slotenumEntry_valueLabel);
    }
  }

  public int getType() {
    return 3;
  }

  /**
   * Under an enumSchedule, the same tempValueStr object is returned on every call and cleared at
   * the start of the next call.
   */
  public StrRef getValueStr() {
    StrRef ref = Sys_n.intStr(value, Sys.context);
    if(Sys.isIntValid(value) == 0) ref = KitConst.str35;
    Component ps = getParentSchedule();
    if((ps != null) && (ps.type.is(KitConst.typeenumSchedule) != 0)) {
      enumSchedule es = (enumSchedule)ps;
      Str_n.clear(tempValueStr, Sys.context);
      Str_n.concat(tempValueStr, es.getState(value), Sys.context);
      Str_n.concat(tempValueStr, KitConst.str83, Sys.context);     
      Str_n.concat(tempValueStr, ref, Sys.context);     
      Str_n.concat(tempValueStr, KitConst.str78, Sys.context);     
      return tempValueStr;
    }

    return ref; 
  }

  public byte isValueNull() {
    // This inverts the 1/0 validity flag, so an invalid value reads as null.
    return (byte)(Sys.isIntValid(value) ^ 1);
  }

  public void tickExpiredHandler() {
    valueLabel.copyFromStr(getValueStr());
    changed(KitConst.slotenumEntry_valueLabel);
  }

  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeenumEntry;
    valueLabel._iInit(32);
    Str_n._iInit(tempValueStr, 48, Sys.context);
  }
}
