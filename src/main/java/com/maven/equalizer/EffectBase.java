package com.maven.equalizer;

// Common base of the sound effect states; EqualizerState is the only one.
public abstract class EffectBase {
}
