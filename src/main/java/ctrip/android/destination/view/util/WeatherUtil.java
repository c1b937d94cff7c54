/*
 * Maps a weather code to its icon resource. Code n from 0 to 28 gives the weather_ drawable
 * numbered n + 1 in two digits, so 0 gives weather_01 and 9 gives weather_10.
 */
package ctrip.android.destination.view.util;

import ctrip.android.destination.R;

public class WeatherUtil
{
  public static int getWeatherIcon(int paramInt)
  {
    // 0 is kept for any code outside 0 to 28, negatives included. Platform resource ids are never
    // 0, so callers can test for it.
    int i = 0;
    switch (paramInt) {
    // Unmatched codes break out here with i still 0.
    default:
      break;
    case 0:
      i = R.drawable.weather_01;
      break;
    case 1:
      i = R.drawable.weather_02;
      break;
    case 2:
      i = R.drawable.weather_03;
      break;
    case 3:
      i = R.drawable.weather_04;
      break;
    case 4:
      i = R.drawable.weather_05;
      break;
    case 5:
      i = R.drawable.weather_06;
      break;
    case 6:
      i = R.drawable.weather_07;
      break;
    case 7:
      i = R.drawable.weather_08;
      break;
    case 8:
      i = R.drawable.weather_09;
      break;
    case 9:
      i = R.drawable.weather_10;
      break;
    case 10:
      i = R.drawable.weather_11;
      break;
    case 11:
      i = R.drawable.weather_12;
      break;
    case 12:
      i = R.drawable.weather_13;
      break;
    case 13:
      i = R.drawable.weather_14;
      break;
    case 14:
      i = R.drawable.weather_15;
      break;
    case 15:
      i = R.drawable.weather_16;
      break;
    case 16:
      i = R.drawable.weather_17;
      break;
    case 17:
      i = R.drawable.weather_18;
      break;
    case 18:
      i = R.drawable.weather_19;
      break;
    case 19:
      i = R.drawable.weather_20;
      break;
    case 20:
      i = R.drawable.weather_21;
      break;
    case 21:
      i = R.drawable.weather_22;
      break;
    case 22:
      i = R.drawable.weather_23;
      break;
    case 23:
      i = R.drawable.weather_24;
      break;
    case 24:
      i = R.drawable.weather_25;
      break;
    case 25:
      i = R.drawable.weather_26;
      break;
    case 26:
      i = R.drawable.weather_27;
      break;
    case 27:
      i = R.drawable.weather_28;
      break;
    case 28:
      // The last case needs no break, since the switch ends after it.
      i = R.drawable.weather_29;
    }

    return i;
  }
}
