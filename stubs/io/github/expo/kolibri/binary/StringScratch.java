// Stand-in for an Expo library's string scratch buffer; holds nothing.
package io.github.expo.kolibri.binary;

public final class StringScratch {
}
