/*
 * Empty FileProvider subclass, marked @Keep so code shrinking leaves it in place.
 */
package com.selrodor.live.repository;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class CUEFileProvider extends FileProvider {

}
