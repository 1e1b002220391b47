package teltaria.vm.easyioFGPlntCtrl;

/**
 * Name:   FlexStage
 * Help:   FlexStage
 */
public class FlexStage extends StgEquip
{  
	
  /**
   * Property::FlexStage::pos (in) Position mapped to stage Input
   *
   * Property::FlexStage::rnTime (in) RunTime Input
   *
   * Property::FlexStage::eff (in) Efficiency Input
   */  

  /**
   * Slot::pos
   */
  public int pos;

  /**
   * Slot::rnTime
   */
  public int rnTime;

  /**
   * Slot::eff
   */
  public float eff;


  /**
   * Slot::tpos
   */
  public int tpos;

  
  /**
   * Any int is accepted; resetTpos restores -1.
   */
  public void setTpos(int val){ tpos = val;}
  public void resetTpos(){tpos = -1;}

  /**
   * Type is set after super._iInit so that it replaces any type the parent assigned. Pos and tpos
   * start at -1.
   */
  public void _iInit()
  {
     super._iInit();
     type = KitConst.typeFlexStage;
     pos = -1;
     rnTime = 0;
     eff = 0.0f;
     tpos = -1;
  }
  
}
