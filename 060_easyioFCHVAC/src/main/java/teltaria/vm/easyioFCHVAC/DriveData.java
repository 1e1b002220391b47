/*
 * Holds one drive record exchanged through fcData: Drive.writeData fills the inputs, scaling and
 * travel time, and Drive.execute reads open, close and current position back, while the m_ fields
 * are neither read nor written by Drive.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

/**
 * DriveData struct.
 *
 */
public class DriveData
  extends fcData
{
  public byte DriveFeedback;
  public byte DriveOpenState;
  public byte DriveCloseState;
  public byte m_DriveStatus;
  public byte m_DriveCheck;
  public short DriveTravelTime;
  public short DriveCurrentPos;
  public short m_DrivePos;
  public short m_DriveCurrentPos;
  public short m_DriveTrueEndPos;
  public int   m_Timer;
  public float DriveAIInput;
  public float DriveFBInput;
  public float DriveHighScale;
  public float DriveLowScale;
  public float DriveHystr;
  public float m_DrivePrevValue;

  public DriveData() 
  {     
  }
    
  public void _iInit()
  {         
    super._iInit();
 
  }
}
