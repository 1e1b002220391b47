package teltaria.vm.easyioLim2;

import teltaria.vm.sys.Component;

public class PFSelect extends Component
{

// out - teltariaVar: float
  public float out;

// in1 - teltariaVar: float
  public float in1;

// in2 - teltariaVar: float
  public float in2;

// in3 - teltariaVar: float
  public float in3;

// in4 - teltariaVar: float
  public float in4;

// en1 - teltariaVar: bool
  public byte en1;

// en2 - teltariaVar: bool
  public byte en2;

// en3 - teltariaVar: bool
  public byte en3;

// en4 - teltariaVar: bool
  public byte en4;

// in1Default - teltariaVar: bool
  public byte in1Default;


  /**
   * The lowest-numbered enabled input wins; with en2 and en4 both set, out gets in2. If none is
   * enabled, out is in1 when in1Default is set, otherwise 0.
   */
  public void execute()
  {
    if ((en1)  != 0)     setFloat(KitConst.slotPFSelect_out, in1);
    else     if ((en2)  != 0)     setFloat(KitConst.slotPFSelect_out, in2);
    else     if ((en3)  != 0)     setFloat(KitConst.slotPFSelect_out, in3);
    else     if ((en4)  != 0)     setFloat(KitConst.slotPFSelect_out, in4);
    else     if ((in1Default)  != 0)     setFloat(KitConst.slotPFSelect_out, in1);
    else     setFloat(KitConst.slotPFSelect_out, 0.0f);
  }

  public void _iInit()   {
    super._iInit();
    super.type=KitConst.typePFSelect;
  }

}
