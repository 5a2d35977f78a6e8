/*
 * Builds a read-only map from an enum's constants to values. Entries are gathered in an EnumMap,
 * and build() then checks that map for gaps. If a default was set, every missing constant gets
 * that default. Otherwise, in strict mode, the first missing constant throws
 * IncompleteEnumMapException. The caller gets a copy.
 */
package com.ixmerex.fan.app.service;

import com.google.common.base.Optional;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class EnumMapBuilder<K extends Enum<K>, V> {

  private final Class<K> enumClass;
  private final EnumMap<K, V> map;
  private boolean strict = false;
  /**
   * A null field means no default was set. The Optional lets a null default count as set, so
   * missing keys are then filled with null.
   */
  private Optional<V> defaultValue = null;

  public EnumMapBuilder(Class<K> enumClass) {
    this.enumClass = enumClass;
    this.map = new EnumMap<>(enumClass);
  }

  public static <K extends Enum<K>, V> EnumMapBuilder<K, V> forEnum(Class<K> enumClass) {
    return new EnumMapBuilder<>(enumClass);
  }

  public EnumMapBuilder<K, V> strict() {
    this.strict = true;
    return this;
  }

  public EnumMapBuilder<K, V> defaultValue(V defaultValue) {
    this.defaultValue = Optional.fromNullable(defaultValue);
    return this;
  }

  public EnumMapBuilder<K, V> put(K key, V value) {
    this.map.put(key, value);
    return this;
  }

  public Map<K, V> build() {
    // The default takes priority over strict: when both are set, gaps are filled and nothing is
    // thrown.
    if (defaultValue != null) {
      for (K value : enumClass.getEnumConstants()) {
        if (!map.containsKey(value)) {
          // This writes into the builder's own map, so later builds also see these filled entries.
          map.put(value, defaultValue.orNull());
        }
      }
    } else if (strict) {
      for (K value : enumClass.getEnumConstants()) {
        if (!map.containsKey(value)) {
          throw new IncompleteEnumMapException("No map entry specified for enum value " + value);
        }
      }

    }

    // The copy means later put calls on the builder cannot change a map already returned.
    return Collections.unmodifiableMap(new EnumMap<>(map));
  }

  public static class IncompleteEnumMapException extends RuntimeException {
    public IncompleteEnumMapException() {
      super();
    }

    public IncompleteEnumMapException(String detailMessage) {
      super(detailMessage);
    }

    public IncompleteEnumMapException(String detailMessage, Throwable throwable) {
      super(detailMessage, throwable);
    }

    public IncompleteEnumMapException(Throwable throwable) {
      super(throwable);
    }
  }
}
