/*
 * Publishes a tag as a point linked to the component it sits under, using the nearest
 * HaystackEquip found by walking up the tree. on_update_db (run from HaystackTag.doUpdateDb) first
 * rebuilds the cEquip, cPoint and sRead links, and on_error_check then tests them. Only when the
 * status equals str910 does on_init_sm load the name and path and push six properties.
 * setPropValue and getRdVal write and read the linked slot, converting between text and the slot's
 * type. pointType, cPoint and sRead are shared state set by linkPointRef and read by every later
 * call.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HaystackPoint
  extends HaystackTag
{


  public void on_init_sm()
  {
    // finName and finPath must be filled here, because doUpdateDb sends them through
    // Haystack.set_comp right after on_init_sm returns.
    loadPoint();

    // doUpdateDb passes objType 3 unchanged to Haystack.set_comp.
    super.objType = 3;
    // Property rows 0 to 5 hold the network index, the equip's own index, the slot name, the unit
    // text, pointType and kind. cNet and cEquip are non-null here because on_init_sm runs only
    // after on_error_check has set str910.
    setProp(0, Sys_n.intStr(super.cNet.compIdx, Sys.context));
    setProp(1,Sys_n.intStr(cEquip.compIdx, Sys.context));
    setProp(2, Buf_n.toStr(slotName, Sys.context));
    // unit is used directly as an index into HaystackConst.unitArr, so it must lie within that
    // array.
    setProp(3, HaystackConst.unitArr[unit]);
    setProp(4, Sys_n.intStr(pointType, Sys.context));
    // getKind reads sRead, which linkPointRef leaves non-null whenever cPoint is non-null.
    setProp(5, Sys_n.intStr(getKind(), Sys.context));
  }

  public void loadPoint()
  {
    super.finName.clear();
    super.finPath.clear();

    // finName takes pointName, which on_update_db has copied from the linked component's name.
    // finPath takes the path text that getOrdPath builds from this component's path().
    super.finName.copyFromBuf(pointName);
    super.finPath.copyFromStr(util.getOrdPath(this));
    return;
  }

  public void on_stop() {}

  public void on_error_check()
  {
    // The checks stop at the first missing link, so the status reports only the first problem
    // found. str910 is set only when network, equip and point are all linked.
    if (super.cNet == null)
    {
      setStatus(KitConst.str915);
      return;
    }

    if (cEquip == null)
    {
      setStatus(KitConst.str955);
      return;
    }

    if (cPoint == null)
    {
      setStatus(KitConst.str956);
      return;
    }
    setStatus(KitConst.str910);
  }

  public void on_update_db()
  {
    // The links are rebuilt on every database update, so changes in the tree are picked up here.
    // Each early return below leaves pointName as it was.
    linkEquipRef();
    linkPointRef();

    if (super.cNet == null)
    {

      return;
    }

    if (cEquip == null)
    {

      return;
    }

    if (cPoint == null)
    {

      return;
    }

    pointName.copyFromStr(cPoint.name);

    // This goes through HaystackTag.changed, which asks the network for another update only for
    // config slots while compIdx is set.
    changed(KitConst.slotHaystackPoint_pointName);
    return;
  }

  /**
   * Writes valSet only when propTitle matches sRead's name; otherwise it returns str957. For
   * priority points (pointType 0), propKey picks one of the component's slots through fixed key
   * and slot-name pairs. For writable points (pointType 2), sRead itself is written. pointType 1
   * writes nothing but still returns str910.
   */
  public StrRef setPropValue(StrRef propTitle, StrRef valSet, StrRef propKey)
  {
    if (Str_n.equals(sRead.name, propTitle, Sys.context) == 0)
    {
      return KitConst.str957;
    }
    // slot type id minus one: 0 bool, 3 int, 5 float
    switch (pointType)
    {
      case 0:
        Slot targetSlot = null;

        // Each key is compared on its own, so a key that matches none of them leaves targetSlot
        // null and returns str957.
        if (Str_n.equals(propKey, KitConst.str958, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str959);
        }
        if (Str_n.equals(propKey, KitConst.str960, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str961);
        }
        if (Str_n.equals(propKey, KitConst.str962, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str963);
        }
        if (Str_n.equals(propKey, KitConst.str964, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str965);
        }
        if (Str_n.equals(propKey, KitConst.str966, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str967);
        }
        if (Str_n.equals(propKey, KitConst.str968, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str969);
        }
        if (Str_n.equals(propKey, KitConst.str970, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str971);
        }
        if (Str_n.equals(propKey, KitConst.str972, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str973);
        }
        if (Str_n.equals(propKey, KitConst.str974, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str975);
        }
        if (Str_n.equals(propKey, KitConst.str976, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str977);
        }
        if (Str_n.equals(propKey, KitConst.str978, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str979);
        }
        if (Str_n.equals(propKey, KitConst.str980, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str981);
        }
        if (Str_n.equals(propKey, KitConst.str982, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str983);
        }
        if (Str_n.equals(propKey, KitConst.str984, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str985);
        }
        if (Str_n.equals(propKey, KitConst.str986, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str987);
        }
        if (Str_n.equals(propKey, KitConst.str988, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str989);
        }
        if (Str_n.equals(propKey, KitConst.str990, Sys.context) != 0)
        {
          targetSlot = cPoint.type.findSlot(KitConst.str991);
        }
        if (targetSlot == null)
        {
          return KitConst.str957;
        }
        // valSet equal to str992 gives bool slots byte 2 and float slots NaN. Byte 2 is also the
        // value boolStr prints back as str992. Slot types other than bool and float are left
        // untouched in both branches.
        if (Str_n.equals(valSet, KitConst.str992, Sys.context) != 0) {
          switch ((targetSlot.type.id & 0xFF) - 1)
          {
            case 0:
              cPoint.setBool(targetSlot, (byte)2);
              break;
            case 5:
              cPoint.setFloat(targetSlot, Float.NaN);
              break;
          }
        } else {
          switch ((targetSlot.type.id & 0xFF) - 1)
          {
            case 0:
              // This writes the comparison result, so only str993 gives 1 and any other text gives
              // 0.
              cPoint.setBool(targetSlot, Str_n.equals(valSet, KitConst.str993, Sys.context));
              break;
            case 5:
              cPoint.setFloat(targetSlot, Str_n.parseFloat(valSet, Sys.context));
              break;
          }
        }
        break;
      case 2:
        // For writable points, str992 writes zero or false instead of byte 2 or NaN.
        if (Str_n.equals(valSet, KitConst.str992, Sys.context) == 0) {
          switch ((sRead.type.id & 0xFF) - 1)
          {
            case 0:
              cPoint.setBool(sRead, Str_n.equals(valSet, KitConst.str993, Sys.context));
              break;
            case 3:
              cPoint.setInt(sRead, Str_n.parseInt(valSet, Sys.context));
              break;
            case 5:
              cPoint.setFloat(sRead, Str_n.parseFloat(valSet, Sys.context));
              break;
          }
        } else {
          switch ((sRead.type.id & 0xFF) - 1)
          {
            case 0:
              cPoint.setBool(sRead, (byte)0);
              break;
            case 3:
              cPoint.setInt(sRead, 0);
              break;
            case 5:
              cPoint.setFloat(sRead, 0.0F);
              break;
          }
        }

        break;
    }
    return KitConst.str910;
  }

  /**
   * Returns sRead's current value as text, or str957 when propMatch is not sRead's name. rdVal is
   * preset to str992, so slot types outside 0 to 6 return that text. Float and double values go
   * through doublePrec with two decimals: for example 21.456 becomes 21.461, integer part "21" has
   * length 2, and 2+2+1+1 = 6 bytes give "21.46".
   */
  public StrRef getRdVal(StrRef propMatch)
  {
    if (Str_n.equals(sRead.name, propMatch, Sys.context) == 0)
    {
      return KitConst.str957;
    }
    rdVal.copyFromStr(KitConst.str992);
    // slot type id minus one: 0 bool, 1-3 integer kinds, 4 long, 5 float, 6 double
    switch ((sRead.type.id & 0xFF) - 1)
    {
      case 0:
        rdVal.copyFromStr(util.boolStr(Component_n.getBool(cPoint, sRead, Sys.context)));
        break;
      case 1:
        rdVal.copyFromStr(Sys_n.intStr(Component_n.getInt(cPoint, sRead, Sys.context), Sys.context));
        break;
      case 2:
        rdVal.copyFromStr(Sys_n.intStr(Component_n.getInt(cPoint, sRead, Sys.context), Sys.context));
        break;
      case 3:
        rdVal.copyFromStr(Sys_n.intStr(Component_n.getInt(cPoint, sRead, Sys.context), Sys.context));
        break;
      case 4:
        rdVal.copyFromStr(Sys_n.longStr(Component_n.getLong(cPoint, sRead, Sys.context), Sys.context));
        break;
      case 5:
        rdVal.copyFromStr(util.doublePrec(Component_n.getFloat(cPoint, sRead, Sys.context), 2));
        break;
      case 6:
        rdVal.copyFromStr(util.doublePrec(Component_n.getDouble(cPoint, sRead, Sys.context), 2));
    }

    return Buf_n.toStr(rdVal, Sys.context);
  }

  /**
   * The nearest equip wins: each level's children are checked before moving up, starting with this
   * tag's own siblings. If none is found, cEquip is left null.
   */
  public void linkEquipRef()
  {
    // The reset comes first so that an equip found in an earlier update is not kept when the
    // search now fails.
    cEquip = null;
    // walk up the tree, searching each level's children for an equip
    Component nodeParent = Sys.app.lookup(this.parent & 0xFFFF);
    while (nodeParent != null)
    {
      // children holds the first child's id and nextSibling chains the rest, so this loop visits
      // every child of nodeParent. At the first level that includes this tag itself.
      Component nodeSibling = Sys.app.lookup(nodeParent.children & 0xFFFF);
      while (nodeSibling != null)
      {
        if (nodeSibling.type.is(KitConst.typeHaystackEquip) != 0)
        {
          cEquip = ((HaystackEquip)nodeSibling);
          return;
        }
        nodeSibling = Sys.app.lookup(nodeSibling.nextSibling & 0xFFFF);
      }

      nodeParent = Sys.app.lookup(nodeParent.parent & 0xFFFF);
    }

    return;
  }

  /**
   * The linked point is always this tag's direct parent. Priority bool or float components from
   * easyioFG become pointType 0; any other parent becomes 2 when writable is nonzero, else 1.
   * sRead is the parent's slot named by getRdSlot. If no such slot exists, cPoint is reset to
   * null, so on_error_check reports str956 and nothing is published.
   */
  public void linkPointRef()
  {
    cPoint = Sys.app.lookup(this.parent & 0xFFFF);

    if (cPoint.type.is(teltaria.vm.easyioFG.KitConst.typePriorityBool) == 0
        && cPoint.type.is(teltaria.vm.easyioFG.KitConst.typePriorityFloat) == 0)
    {

      sRead = cPoint.type.findSlot(getRdSlot());
      if (writable != 0) {
        pointType = 2;
      }
      else
      {
        pointType = 1;
      }
    }
    else
    {
      pointType = 0;
      sRead = cPoint.type.findSlot(getRdSlot());
    }

    if (sRead == null)
    {

      cPoint = null;

      return;
    }
  }

  public StrRef getRdSlot()
  {
    rdSlot.copyFromBuf(slotName);

    // lower-case the first letter of the slot name
    int firstByte = rdSlot.bytes[0] & 0xFF;
    // Only bytes 65 to 90 ('A' to 'Z') are shifted by 32, so "Out" becomes "out". Every other
    // first byte stays as it is.
    if (firstByte >= 65 && firstByte <= 90)
    {
      rdSlot.bytes[0] = ((byte)(firstByte + 32));
    }
    return Buf_n.toStr(rdSlot, Sys.context);
  }

  /**
   * Bool slots (type id 1) give kind 0 and every other type gives 1. sRead must be non-null before
   * this is called.
   */
  public int getKind()
  {
    switch ((sRead.type.id & 0xFF) - 1)
    {
      default:
	      return 1;
      case 0:
          return 0;
    }

  }

  public static int TYPE_CMD;
  public static int TYPE_SENSOR;
  public static int TYPE_SP;

  public static int KIND_BOOL;
  public static int KIND_NUMBER;
  public static int KIND_STRING;

  public Buf pointName = new Buf();
  public Buf slotName = new Buf();
  /**
   * A nonzero value makes a non-priority parent pointType 2, which lets setPropValue write sRead.
   */
  public byte writable;
  public int unit;
  public HaystackEquip cEquip;
  public Component cPoint;
  public Slot sRead;

  /**
   * Stays -1 until linkPointRef runs; then 0 means priority, 1 read-only and 2 writable.
   */
  public int pointType;
  public Buf rdVal = new Buf();
  /**
   * Scratch space where getRdSlot lower-cases the copied slot name.
   */
  public Buf rdSlot = new Buf();

  /**
   * Sets the buffer capacities: pointName 8 bytes, slotName 16, and rdVal and rdSlot 32 each.
   */
  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeHaystackPoint;

    pointName._iInit(8);
    pointName.copyFromStr(KitConst.str913);

    slotName._iInit(16);
    slotName.copyFromStr(KitConst.str994);

    writable = 0;
    unit = 0;
    cEquip = null;
    cPoint = null;
    sRead = null;
    pointType = -1;

    rdVal._iInit(32);
    rdVal.copyFromStr(KitConst.str913);

    rdSlot._iInit(32);
    rdSlot.copyFromStr(KitConst.str913);
  }
}
