package app.resources2;

/**
 * Each field holds a resource id that callers read by name. The fields are static but not final,
 * so they are not compile-time constants: javac does not inline them into callers, every read sees
 * the current value, and they cannot be used as switch case labels.
 */
public final class ResourceIdTable {
  /**
   * Field order follows the name suffixes, not the values. The plain letter, 0 and 1 variants of
   * one letter are not adjacent ids. Look ids up by field name, never by offset from a neighbour.
   */
  public static int resIdLowerA = 2131165289;

  public static int resIdLowerA0 = 2131165551;

  public static int resIdLowerA1 = 2131166524;

  public static int resIdLowerB = 2131165294;

  public static int resIdLowerB0 = 2131165555;

  public static int resIdLowerB1 = 2131166525;

  public static int resIdLowerC = 2131165297;

  public static int resIdLowerC0 = 2131165559;

  public static int resIdLowerC1 = 2131166526;

  public static int resIdLowerD = 2131165298;

  public static int resIdLowerD0 = 2131165574;

  public static int resIdLowerD1 = 2131166530;

  public static int resIdLowerE = 2131165299;

  public static int resIdLowerE0 = 2131165575;

  public static int resIdLowerE1 = 2131166535;

  public static int resIdLowerF = 2131165304;

  public static int resIdLowerF0 = 2131165576;

  public static int resIdLowerF1 = 2131166561;

  public static int resIdLowerG = 2131165305;

  public static int resIdLowerG0 = 2131165577;

  public static int resIdLowerG1 = 2131166564;

  public static int resIdLowerH = 2131165306;

  public static int resIdLowerH0 = 2131165623;

  public static int resIdLowerH1 = 2131166565;

  public static int resIdLowerI = 2131165309;

  public static int resIdLowerI0 = 2131165629;

  public static int resIdLowerI1 = 2131166566;

  public static int resIdLowerJ = 2131165310;

  public static int resIdLowerJ0 = 2131165634;

  public static int resIdLowerJ1 = 2131166587;

  public static int resIdLowerK = 2131165335;

  public static int resIdLowerK0 = 2131165635;

  public static int resIdLowerK1 = 2131166597;

  public static int resIdLowerL = 2131165338;

  public static int resIdLowerL0 = 2131165636;

  public static int resIdLowerL1 = 2131166599;

  public static int resIdLowerM = 2131165341;

  public static int resIdLowerM0 = 2131165639;

  public static int resIdLowerM1 = 2131166613;

  public static int resIdLowerN = 2131165342;

  public static int resIdLowerN0 = 2131165641;

  public static int resIdLowerN1 = 2131166615;

  public static int resIdLowerO = 2131165343;

  /**
   * The 0 column does not rise with the letter here. resIdLowerW0, resIdLowerX0 and resIdLowerV0
   * fall out of alphabetical order, so no range check may assume the letters sort like the values.
   */
  public static int resIdLowerO0 = 2131166041;

  public static int resIdLowerO1 = 2131166618;

  public static int resIdLowerP = 2131165354;

  public static int resIdLowerP0 = 2131166042;

  public static int resIdLowerP1 = 2131166627;

  public static int resIdLowerQ = 2131165355;

  public static int resIdLowerQ0 = 2131166046;

  public static int resIdLowerQ1 = 2131166639;

  public static int resIdLowerR = 2131165357;

  public static int resIdLowerR0 = 2131166052;

  public static int resIdLowerR1 = 2131166640;

  public static int resIdLowerS = 2131165359;

  public static int resIdLowerS0 = 2131166053;

  public static int resIdLowerS1 = 2131166641;

  public static int resIdLowerT = 2131165360;

  public static int resIdLowerT0 = 2131166078;

  public static int resIdLowerT1 = 2131166642;

  public static int resIdLowerU = 2131165361;

  public static int resIdLowerU0 = 2131166081;

  public static int resIdLowerU1 = 2131166666;

  public static int resIdLowerV = 2131165362;

  public static int resIdLowerV0 = 2131166088;

  public static int resIdLowerV1 = 2131166668;

  public static int resIdLowerW = 2131165366;

  public static int resIdLowerW0 = 2131166079;

  public static int resIdLowerW1 = 2131166669;

  public static int resIdLowerX = 2131165367;

  public static int resIdLowerX0 = 2131166080;

  public static int resIdLowerX1 = 2131166677;

  public static int resIdLowerY = 2131165368;

  public static int resIdLowerY0 = 2131166090;

  public static int resIdLowerY1 = 2131166684;

  public static int resIdLowerZ = 2131165373;

  public static int resIdLowerZ0 = 2131166093;

  public static int resIdLowerZ1 = 2131166685;

  /**
   * The uppercase group follows the same naming scheme as the lowercase group above it.
   */
  public static int resIdA = 2131165375;

  public static int resIdA0 = 2131166091;

  public static int resIdA1 = 2131166686;

  public static int resIdB = 2131165380;

  public static int resIdB0 = 2131166094;

  public static int resIdB1 = 2131166687;

  public static int resIdC = 2131165381;

  /**
   * From here to the end, each uppercase letter has only a plain and a 0 variant, so no resIdC1
   * through resIdZ1 exist.
   */
  public static int resIdC0 = 2131166097;

  public static int resIdD = 2131165400;

  public static int resIdD0 = 2131166099;

  public static int resIdE = 2131165401;

  public static int resIdE0 = 2131166102;

  public static int resIdF = 2131165402;

  public static int resIdF0 = 2131166104;

  public static int resIdG = 2131165404;

  public static int resIdG0 = 2131166106;

  public static int resIdH = 2131165405;

  public static int resIdH0 = 2131166107;

  public static int resIdI = 2131165413;

  public static int resIdI0 = 2131166113;

  public static int resIdJ = 2131165471;

  public static int resIdJ0 = 2131166114;

  public static int resIdK = 2131165474;

  public static int resIdK0 = 2131166117;

  public static int resIdL = 2131165476;

  public static int resIdL0 = 2131166118;

  public static int resIdM = 2131165478;

  public static int resIdM0 = 2131166221;

  public static int resIdN = 2131165479;

  public static int resIdN0 = 2131166224;

  public static int resIdO = 2131165480;

  public static int resIdO0 = 2131166225;

  public static int resIdP = 2131165498;

  public static int resIdP0 = 2131166229;

  public static int resIdQ = 2131165499;

  public static int resIdQ0 = 2131166230;

  public static int resIdR = 2131165500;

  public static int resIdR0 = 2131166233;

  public static int resIdS = 2131165510;

  public static int resIdS0 = 2131166487;

  public static int resIdT = 2131165512;

  public static int resIdT0 = 2131166491;

  public static int resIdU = 2131165513;

  public static int resIdU0 = 2131166496;

  public static int resIdV = 2131165515;

  public static int resIdV0 = 2131166506;

  public static int resIdW = 2131165517;

  public static int resIdW0 = 2131166516;

  public static int resIdX = 2131165518;

  public static int resIdX0 = 2131166520;

  public static int resIdY = 2131165544;

  public static int resIdY0 = 2131166522;

  public static int resIdZ = 2131165545;

  public static int resIdZ0 = 2131166523;
}
